// Stand-in for Minecraft 1.21.1: MovingSoundInstance (class_1101), a sound ticked while it plays until it is done.
package net.minecraft;

public abstract class class_1101 extends class_1102 {
    private boolean field_5438;

    protected class_1101(class_3414 sound, class_3419 category, class_5819 random) { super(sound, category, random); }

    /**
     * Always false: this stub never sets the flag, unlike Minecraft's setDone.
     */
    public boolean method_4793() { return field_5438; }
    public abstract void method_16896();
}
