// Stand-in for Minecraft 1.21.1: Blocks (class_2246), the vanilla blocks the mod names.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = register("air", 0);
    public static final class_2248 field_10566 = register("dirt", 0.5F);
    /** The vanilla block whose settings the mondongo block copies. */
    public static final class_2248 field_10580 = register("brown_mushroom_block", 0.2F);

    private class_2246() { }

    private static class_2248 register(String id, float hardness) { return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", id), new class_2248(class_4970.class_2251.method_9637().method_9632(hardness))); }
}
