// Stand-in for Minecraft 1.21.1: EntityType (class_1299), its Builder and EntityFactory.
package net.minecraft;

public final class class_1299<T extends class_1297> {
    public static final class_1299<class_1493> field_6055 = vanilla("wolf", class_1493::new, 0.6F, 0.85F);
    public static final class_1299<class_1531> field_6131 = vanilla("armor_stand", class_1531::new, 0.5F, 1.975F);
    /**
     * Player eye height falls to 0.85 × 1.8 = 1.53 here, since none is set; the game sets 1.62.
     */
    public static final class_1299<class_3222> field_6097 = vanilla("player", null, 0.6F, 1.8F);

    private final class_4049<T> factory;
    final float width, height, eyeHeight;

    private class_1299(class_4049<T> factory, float width, float height, float eyeHeight) {
        this.factory = factory; this.width = width; this.height = height; this.eyeHeight = eyeHeight;
    }

    private static <T extends class_1297> class_1299<T> vanilla(String id, class_4049<T> factory, float width, float height) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("minecraft", id), class_1300.method_5903(factory, class_1311.field_17715).method_17687(width, height).method_5905(id));
    }

    public T method_5883(class_1937 world) { return factory == null ? null : factory.create(this, world); }
    String name() { String id = class_7923.field_41177.method_10221(this).method_12832(); return Character.toUpperCase(id.charAt(0)) + id.substring(1).replace('_', ' '); }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static final class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float width = 0.6F, height = 1.8F, eyeHeight = -1;

        private class_1300(class_4049<T> factory) { this.factory = factory; }

        /**
         * The spawn group is ignored here, unlike the game's builder, which keeps it.
         */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) { return new class_1300<>(factory); }
        public class_1300<T> method_17687(float width, float height) { this.width = width; this.height = height; return this; }
        public class_1300<T> method_55687(float eyeHeight) { this.eyeHeight = eyeHeight; return this; }
        /**
         * Ignored here; the game stores tracking range and interval.
         */
        public class_1300<T> method_27299(int range) { return this; }
        public class_1300<T> method_27300(int interval) { return this; }
        public class_1299<T> method_5905(String id) { return new class_1299<>(factory, width, height, eyeHeight < 0 ? height * 0.85F : eyeHeight); }
    }
}
