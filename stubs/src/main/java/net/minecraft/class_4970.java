// Stand-in for Minecraft 1.21.1: AbstractBlock (class_4970) and its Settings.
package net.minecraft;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) { this.settings = settings; }

    public static class class_2251 {
        public float hardness;
        public boolean opaque = true;

        public static class_2251 method_9637() { return new class_2251(); }
        public static class_2251 method_9630(class_4970 block) { class_2251 s = new class_2251(); s.hardness = block.settings.hardness; s.opaque = block.settings.opaque; return s; }
        /**
         * The game's strength sets blast resistance too; this stub keeps only hardness.
         */
        public class_2251 method_9632(float strength) { hardness = strength; return this; }
        public class_2251 method_22488() { opaque = false; return this; }
    }
}
