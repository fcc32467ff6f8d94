// Stand-in for Minecraft 1.21.1: ServerCommandSource (class_2168), a player running a command.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;

    public class_2168(MinecraftServer server, class_3222 player) { this.server = server; this.player = player; }

    public MinecraftServer method_9211() { return server; }
    public void method_9213(class_2561 message) { player.method_7353(class_2561.method_43470(message.getString()).method_27692(class_124.field_1061), false); }
}
