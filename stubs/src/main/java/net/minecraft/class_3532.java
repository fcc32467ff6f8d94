// Stand-in for Minecraft 1.21.1: MathHelper (class_3532).
package net.minecraft;

public final class class_3532 {
    private class_3532() { }

    public static double method_15350(double value, double min, double max) { return value < min ? min : Math.min(value, max); }
}
