// Stand-in for Minecraft 1.21.1: EntityNavigation (class_1408). No pathfinding: a straight walk at the mob's speed.
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    private class_243 target;
    private class_1297 targetEntity;
    private double speed;

    public class_1408(class_1308 mob) { this.mob = mob; }

    /**
     * Always true; the game returns false when no path is found.
     */
    public boolean method_6337(double x, double y, double z, double speed) { target = new class_243(x, y, z); targetEntity = null; this.speed = speed; return true; }
    public boolean method_6335(class_1297 entity, double speed) { targetEntity = entity; target = null; this.speed = speed; return true; }
    public void method_6340() { target = null; targetEntity = null; }

    /** Walks toward the target; an entity is followed up to one block away. */
    void tick() {
        class_243 t = targetEntity != null ? targetEntity.method_19538() : target;
        if (t == null) return;
        double dx = t.field_1352 - mob.method_23317(), dz = t.field_1350 - mob.method_23321(), d = Math.sqrt(dx * dx + dz * dz);
        double step = Math.min(mob.method_45325(class_5134.field_23719) * speed, d - (targetEntity != null ? 1 : 0));
        mob.lookAt(t.field_1352, t.field_1350);
        if (step > 0) mob.method_5814(mob.method_23317() + dx / d * step, mob.method_23318(), mob.method_23321() + dz / d * step);
        if (targetEntity == null && step >= d) target = null;
    }
}
