// Stand-in for Minecraft 1.21.1: EntityAttribute (class_1320), with its fallback value.
package net.minecraft;

public class class_1320 {
    final double fallback;

    protected class_1320(double fallback) { this.fallback = fallback; }
}
