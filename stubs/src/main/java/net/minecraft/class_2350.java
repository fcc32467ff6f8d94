// Stand-in for Minecraft 1.21.1: Direction (class_2350), the horizontal ones and up/down.
package net.minecraft;

public enum class_2350 {
    field_11033(0, 0), field_11036(0, 0), field_11043(0, -1), field_11035(0, 1), field_11039(-1, 0), field_11034(1, 0);

    final int dx, dz;

    class_2350(int dx, int dz) { this.dx = dx; this.dz = dz; }

    /** Direction.fromRotation: yaw 0 faces south (+z), 90 west, 180 north, 270 east. */
    public static class_2350 method_10150(double yaw) { return new class_2350[]{field_11035, field_11039, field_11043, field_11034}[Math.floorMod((int) Math.floor(yaw / 90.0 + 0.5), 4)]; }
    public class_2350 method_10153() { return switch (this) { case field_11033 -> field_11036; case field_11036 -> field_11033; case field_11043 -> field_11035; case field_11035 -> field_11043; case field_11039 -> field_11034; case field_11034 -> field_11039; }; }
}
