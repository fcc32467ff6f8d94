// Stand-in for Minecraft 1.21.1: Entity (class_1297). Position, velocity applied each tick, yaw and facing,
// names, flags, riding, removal and NBT of its own data; no physics beyond that.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public abstract class class_1297 {
    private final class_1299<?> type;
    protected class_1937 field_6002;
    protected UUID field_6021 = UUID.randomUUID();
    protected final class_5819 field_5974 = class_5819.method_43047();
    private double x, y, z;
    private float yaw, pitch;
    private class_243 velocity = class_243.field_1353;
    private class_2561 customName;
    private boolean nameVisible, invisible, invulnerable, noGravity, sneaking, removed;
    private class_1297 vehicle;
    private final List<class_1297> passengers = new ArrayList<>();

    public class_1297(class_1299<?> type, class_1937 world) { this.type = type; this.field_6002 = world; }

    public class_1299<?> method_5864() { return type; }
    public class_1937 method_37908() { return field_6002; }
    public UUID method_5667() { return field_6021; }
    public class_5819 method_59922() { return field_5974; }
    public class_8109 method_48923() { return field_6002.method_48963(); }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public double method_23320() { return y + type.eyeHeight; }
    public double method_23323(double heightScale) { return y + type.height * heightScale; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }
    public class_238 method_5829() { double w = type.width / 2; return new class_238(x - w, y, z - w, x + w, y + type.height, z + w); }
    public double method_5858(class_1297 o) { return method_19538().method_1025(o.method_19538()); }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void method_5808(double x, double y, double z, float yaw, float pitch) { method_5814(x, y, z); this.yaw = yaw; this.pitch = pitch; }
    /** Moving an entity by teleport takes it off its vehicle. */
    public void method_5859(double x, double y, double z) { method_5848(); method_5814(x, y, z); }

    public float method_36454() { return yaw; }
    public class_2350 method_5735() { return class_2350.method_10150(yaw); }
    /**
     * tickDelta is ignored; Minecraft interpolates from the last tick's rotation.
     */
    public class_243 method_5828(float tickDelta) {
        double f = Math.toRadians(pitch), g = Math.toRadians(-yaw);
        return new class_243(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f));
    }
    void lookAt(double tx, double tz) { if (Math.abs(tx - x) + Math.abs(tz - z) > 1.0E-4) yaw = (float) Math.toDegrees(Math.atan2(-(tx - x), tz - z)); }

    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 v) { velocity = v; }
    public void method_18800(double vx, double vy, double vz) { velocity = new class_243(vx, vy, vz); }

    public class_2561 method_5477() { return customName != null ? customName : class_2561.method_43470(type.name()); }
    public void method_5665(class_2561 name) { customName = name; }
    public void method_5880(boolean visible) { nameVisible = visible; }
    public void method_5648(boolean invisible) { this.invisible = invisible; }
    public void method_5684(boolean invulnerable) { this.invulnerable = invulnerable; }
    public boolean method_5655() { return invulnerable; }
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }
    public boolean method_5715() { return sneaking; }
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }

    public boolean method_5873(class_1297 vehicle, boolean force) {
        // An entity already riding is refused and force is ignored; Minecraft dismounts it first
        // and checks eligibility.
        if (vehicle == this || this.vehicle != null) return false;
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        method_5814(vehicle.x, vehicle.y, vehicle.z);
        return true;
    }
    public void method_5848() { if (vehicle != null) { vehicle.passengers.remove(this); vehicle = null; } }
    public boolean method_5765() { return vehicle != null; }
    public boolean method_5782() { return !passengers.isEmpty(); }

    public boolean method_5805() { return !removed; }
    public boolean method_31481() { return removed; }
    public void method_31472() { remove("removed"); }
    protected void remove(String how) {
        if (removed) return;
        removed = true;
        method_5848();
        new ArrayList<>(passengers).forEach(class_1297::method_5848);
        System.out.println("- " + method_5477().getString() + " " + how);
    }

    public boolean method_5643(class_1282 source, float amount) { return false; }

    /** One tick: a passenger stays on its vehicle, anything else moves by its velocity, which then fades. */
    public void method_5773() {
        // A passenger sits at its vehicle's exact position; Minecraft adds a riding offset.
        if (vehicle != null) { method_5814(vehicle.x, vehicle.y, vehicle.z); return; }
        x += velocity.field_1352; y += velocity.field_1351; z += velocity.field_1350;
        // Vertical speed drops to 0 and horizontal keeps 60%, so 1.0 moves 1.0, 0.6, 0.36 per
        // tick; unlike Minecraft, no gravity or collision applies.
        velocity = new class_243(velocity.field_1352 * 0.6, 0, velocity.field_1350 * 0.6);
    }

    public class_2487 method_5647(class_2487 nbt) {
        nbt.method_10582("id", class_7923.field_41177.method_10221(type).toString());
        nbt.method_25927("UUID", field_6021);
        // Minecraft writes Pos and Rotation lists instead of X, Y, Z and Yaw.
        nbt.method_10549("X", x); nbt.method_10549("Y", y); nbt.method_10549("Z", z); nbt.method_10548("Yaw", yaw);
        if (customName != null) nbt.method_10582("CustomName", customName.getString());
        // Minecraft has no such bitmask; name visible plus invulnerable gives 1 | 4 = 5.
        nbt.method_10569("Flags", (nameVisible ? 1 : 0) | (invisible ? 2 : 0) | (invulnerable ? 4 : 0) | (noGravity ? 8 : 0));
        if (vehicle != null) nbt.method_25927("Vehicle", vehicle.field_6021);
        method_5652(nbt);
        return nbt;
    }
    public void method_5651(class_2487 nbt) {
        field_6021 = nbt.method_25926("UUID");
        // Pitch is never saved, so it reads back as 0.
        method_5808(nbt.method_10574("X"), nbt.method_10574("Y"), nbt.method_10574("Z"), nbt.method_10583("Yaw"), 0);
        if (nbt.method_10545("CustomName")) customName = class_2561.method_43470(nbt.method_10558("CustomName"));
        int flags = nbt.method_10550("Flags");
        nameVisible = (flags & 1) != 0; invisible = (flags & 2) != 0; invulnerable = (flags & 4) != 0; noGravity = (flags & 8) != 0;
        method_5749(nbt);
    }
    protected abstract void method_5652(class_2487 nbt);
    protected abstract void method_5749(class_2487 nbt);

    @Override public String toString() {
        return String.format(Locale.ROOT, "%s (%s) at %.1f %.1f %.1f", method_5477().getString(), class_7923.field_41177.method_10221(type), x, y, z)
            + (vehicle != null ? " riding " + vehicle.method_5477().getString() : "") + (invisible ? " invisible" : "");
    }
}
