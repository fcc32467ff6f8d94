// Stand-in for Minecraft 1.21.1: ArmorStandEntity (class_1531).
package net.minecraft;

public class class_1531 extends class_1309 {
    public class_1531(class_1299<? extends class_1531> type, class_1937 world) { super(type, world); }
    public class_1531(class_1937 world, double x, double y, double z) { this(class_1299.field_6131, world); method_5814(x, y, z); }
}
