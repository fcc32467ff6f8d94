// Stand-in for Minecraft 1.21.1: Vec3d (class_243).
package net.minecraft;

public class class_243 {
    public static final class_243 field_1353 = new class_243(0, 0, 0);
    public final double field_1352, field_1351, field_1350;

    public class_243(double x, double y, double z) { field_1352 = x; field_1351 = y; field_1350 = z; }

    public class_243 method_1020(class_243 o) { return new class_243(field_1352 - o.field_1352, field_1351 - o.field_1351, field_1350 - o.field_1350); }
    public class_243 method_1021(double f) { return new class_243(field_1352 * f, field_1351 * f, field_1350 * f); }
    public double method_1027() { return field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350; }
    public double method_1025(class_243 o) { return method_1020(o).method_1027(); }
    public class_243 method_1029() { double l = Math.sqrt(method_1027()); return l < 1.0E-4 ? field_1353 : method_1021(1 / l); }
    /**
     * Rounds to one decimal; the game prints full coordinates in parentheses.
     */
    @Override public String toString() { return String.format(java.util.Locale.ROOT, "%.1f %.1f %.1f", field_1352, field_1351, field_1350); }
}
