// Stand-in for Minecraft 1.21.1: EntityAttributeInstance (class_1324), a base value without modifiers.
package net.minecraft;

public class class_1324 {
    private double base;

    public class_1324(double base) { this.base = base; }

    public double method_6201() { return base; }
    public void method_6192(double base) { this.base = base; }
    /**
     * Unclamped here; the game clamps the value to the attribute's range.
     */
    public double method_6194() { return base; }
}
