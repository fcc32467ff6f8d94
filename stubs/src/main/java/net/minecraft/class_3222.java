// Stand-in for Minecraft 1.21.1: ServerPlayerEntity (class_3222). Chat is printed; a death that goes through respawns in place.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    public final class_3244 field_13987 = new class_3244(this);

    public class_3222(MinecraftServer server, class_3218 world, String name) { super(world, name); field_13995 = server; }

    public class_3218 method_51469() { return (class_3218) field_6002; }
    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) { field_6002 = world; method_5859(x, y, z); method_5808(x, y, z, yaw, pitch); }
    public void method_7353(class_2561 message, boolean overlay) { System.out.println("[chat " + method_5477().getString() + "] " + message); }
    public class_2168 method_5671() { return new class_2168(field_13995, this); }

    /**
     * Unlike the game, where the player stays dead until a respawn, this stub prints and calls
     * method_6033 with method_6063.
     */
    @Override public void method_6078(class_1282 source) {
        System.out.println(method_5477().getString() + " died and respawns");
        method_6033(method_6063());
    }
}
