// Stand-in for Minecraft 1.21.1: ServerWorld (class_3218). Ticks its entities; particles are printed.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public class_3218(MinecraftServer server) { super(false); }

    public class_1297 method_14190(UUID uuid) { for (class_1297 e : entities) if (e.method_5667().equals(uuid)) return e; return null; }
    public Iterable<class_1297> method_27909() { return entities.stream().filter(e -> !e.method_31481()).toList(); }

    /**
     * Returns count here; Minecraft returns how many players the particles were sent to.
     */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        System.out.printf(Locale.ROOT, "particles %s x%d at %.1f %.1f %.1f%n", particle, count, x, y, z);
        return count;
    }

    /** Every entity ticks once, vehicles before their passengers; removed ones leave the world. */
    public void method_18765() {
        List<class_1297> ticking = new ArrayList<>(entities);
        ticking.sort((a, b) -> Boolean.compare(a.method_5765(), b.method_5765()));
        for (class_1297 e : ticking) if (!e.method_31481()) e.method_5773();
        entities.removeIf(class_1297::method_31481);
    }

    /** The world saved and loaded again: every entity but the players is written to NBT and read back into a new one, passengers back on their vehicles. */
    public void reload() {
        List<class_2487> saved = new ArrayList<>();
        for (class_1297 e : entities) if (!(e instanceof class_1657)) saved.add(e.method_5647(new class_2487()));
        entities.removeIf(e -> !(e instanceof class_1657));
        for (class_2487 nbt : saved) {
            class_1297 e = class_7923.field_41177.method_10223(class_2960.method_60654(nbt.method_10558("id"))).method_5883(this);
            e.method_5651(nbt);
            entities.add(e);
        }
        for (class_2487 nbt : saved) if (nbt.method_10545("Vehicle")) method_14190(nbt.method_25926("UUID")).method_5873(method_14190(nbt.method_25926("Vehicle")), true);
    }
}
