// Stand-in for Minecraft 1.21.1: Items (class_1802), the vanilla items the mod hands out.
package net.minecraft;

public final class class_1802 {
    /**
     * Netherite armour here gives no knockback resistance; in the game each piece adds 0.1.
     */
    public static final class_1792 field_22027 = register("netherite_helmet", 407, 3, 3, 0);
    public static final class_1792 field_22028 = register("netherite_chestplate", 592, 8, 3, 0);
    public static final class_1792 field_22029 = register("netherite_leggings", 555, 6, 3, 0);
    public static final class_1792 field_22030 = register("netherite_boots", 481, 3, 3, 0);
    public static final class_1792 field_22022 = register("netherite_sword", 2031, 0, 0, 7);
    public static final class_1792 field_8255 = register("shield", 336, 0, 0, 0);

    private class_1802() { }

    private static class_1792 register(String id, int maxDamage, double armor, double toughness, double attackDamage) { return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", id), new class_1792(new class_1792.class_1793().method_7895(maxDamage).attributes(armor, toughness, attackDamage))); }
}
