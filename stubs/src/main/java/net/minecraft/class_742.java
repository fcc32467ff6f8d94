// Stand-in for Minecraft 1.21.1: AbstractClientPlayerEntity (class_742), whose skin the mod's mixin replaces.
package net.minecraft;

public abstract class class_742 extends class_1657 {
    protected class_742(class_1937 world, String name) { super(world, name); }

    /**
     * Always Steve here; Minecraft gives the player's own skin.
     */
    public class_8685 method_52814() {
        return new class_8685(class_2960.method_60654("textures/entity/player/wide/steve.png"), null, null, null, class_8685.class_7920.field_41123, false);
    }
}
