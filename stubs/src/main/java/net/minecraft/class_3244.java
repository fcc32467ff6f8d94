// Stand-in for Minecraft 1.21.1: ServerPlayNetworkHandler (class_3244). Keeps what is sent to its player, prints the
// titles the player sees and hands everything on to the client playing as that player, if there is one.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_3244 {
    public final class_3222 field_14140;
    public final List<Object> sent = new ArrayList<>();
    public Consumer<Object> client;

    public class_3244(class_3222 player) { field_14140 = player; }

    public void method_14364(class_2596<?> packet) { deliver(packet); }

    public void deliver(Object packetOrPayload) {
        sent.add(packetOrPayload);
        String name = field_14140.method_5477().getString();
        if (packetOrPayload instanceof class_5904 t) System.out.println("[title " + name + "] " + t.text().getString());
        if (packetOrPayload instanceof class_5903 t) System.out.println("[subtitle " + name + "] " + t.text().getString());
        if (client != null) client.accept(packetOrPayload);
    }
}
