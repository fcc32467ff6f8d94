// Stand-in for Minecraft 1.21.1: PositionedSoundInstance (class_1109).
package net.minecraft;

public class class_1109 extends class_1102 {
    public class_1109(class_3414 sound, class_3419 category, float volume, float pitch) {
        super(sound, category, null);
        field_5442 = volume;
        field_5441 = pitch;
    }

    /**
     * Attenuation and the relative flag keep their defaults; Minecraft's sets both.
     */
    public static class_1109 method_4757(class_3414 sound, float pitch, float volume) { return new class_1109(sound, class_3419.field_15250, volume, pitch); }
}
