// Stand-in for Minecraft 1.21.1: Item (class_1792) and its Settings.
package net.minecraft;

public class class_1792 implements class_1935 {
    final int maxDamage;

    public class_1792(class_1793 settings) { maxDamage = settings.maxDamage; }

    @Override public class_1792 method_8389() { return this; }

    public static class class_1793 {
        int maxDamage;

        public class_1793 method_7895(int damage) { maxDamage = damage; return this; }
    }
}
