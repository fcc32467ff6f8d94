// Stand-in for Minecraft 1.21.1: World (class_1937). Blocks (air by default) and entities; sounds and blocks set are printed.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 {
    public final boolean field_9236;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    protected final List<class_1297> entities = new ArrayList<>();
    private final class_8109 damageSources = new class_8109();

    protected class_1937(boolean isClient) { field_9236 = isClient; }

    public class_8109 method_48963() { return damageSources; }

    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }
    public boolean method_22347(class_2338 pos) { return method_8320(pos).method_26204() == class_2246.field_10124; }
    /**
     * Always true and stores the state even if unchanged; the game returns false when the state is
     * already there.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) { blocks.put(pos, state); System.out.println("block " + state + " set at " + pos); return true; }

    /**
     * Accepts any entity, even one added twice; the game's server world refuses a duplicate UUID.
     */
    public boolean method_8649(class_1297 entity) { entities.add(entity); System.out.println("+ " + entity); return true; }
    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return method_8390(class_1297.class, box, e -> e != except && predicate.test(e));
    }
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) if (!e.method_31481() && type.isInstance(e) && e.method_5829().method_994(box) && predicate.test(type.cast(e))) found.add(type.cast(e));
        return found;
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        System.out.printf(Locale.ROOT, "sound %s (%s) at %.1f %.1f %.1f%n", sound.method_14833(), category.name, x, y, z);
    }
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }
}
