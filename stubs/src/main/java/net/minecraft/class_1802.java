// Stand-in for Minecraft 1.21.1: Items (class_1802), the vanilla items the mod hands out.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_22027 = register("netherite_helmet", 407);
    public static final class_1792 field_22028 = register("netherite_chestplate", 592);
    public static final class_1792 field_22029 = register("netherite_leggings", 555);
    public static final class_1792 field_22030 = register("netherite_boots", 481);
    public static final class_1792 field_22022 = register("netherite_sword", 2031);
    public static final class_1792 field_8255 = register("shield", 336);

    private class_1802() { }

    private static class_1792 register(String id, int maxDamage) { return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", id), new class_1792(new class_1792.class_1793().method_7895(maxDamage))); }
}
