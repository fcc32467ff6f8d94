// Stand-in for Minecraft 1.21.1: LookControl (class_1333); the mob turns at once.
package net.minecraft;

public class class_1333 {
    private final class_1308 mob;

    public class_1333(class_1308 mob) { this.mob = mob; }

    public void method_6226(class_1297 entity, float maxYaw, float maxPitch) { mob.lookAt(entity.method_23317(), entity.method_23321()); }
    public void method_20248(double x, double y, double z) { mob.lookAt(x, z); }
}
