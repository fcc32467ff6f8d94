// Stand-in for Minecraft 1.21.1: Registries (class_7923), the registries the mod fills and reads.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_3414> field_41172 = new class_2370<>(null);
    public static final class_7922<class_2248> field_41175 = new class_2370<>("minecraft:air");
    public static final class_7922<class_1299<?>> field_41177 = new class_2370<>("minecraft:pig");
    public static final class_7922<class_1792> field_41178 = new class_2370<>("minecraft:air");

    private class_7923() { }
}
