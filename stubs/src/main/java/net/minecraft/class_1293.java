// Stand-in for Minecraft 1.21.1: StatusEffectInstance (class_1293), an effect that lasts some ticks.
package net.minecraft;

public class class_1293 {
    final class_6880<class_1291> type;
    final int amplifier;
    int duration;

    public class_1293(class_6880<class_1291> type, int duration, int amplifier) { this(type, duration, amplifier, false, true); }
    /**
     * Ambient and visible are ignored here; Minecraft stores both.
     */
    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean visible) { this.type = type; this.duration = duration; this.amplifier = amplifier; }

    @Override public String toString() { return type.comp_349().name + " " + (amplifier + 1) + " for " + duration + " ticks"; }
}
