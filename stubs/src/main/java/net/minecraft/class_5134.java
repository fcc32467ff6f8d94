// Stand-in for Minecraft 1.21.1: EntityAttributes (class_5134), the attributes the mod reads and sets.
package net.minecraft;

public final class class_5134 {
    public static final class_6880<class_1320> field_23716 = of(20.0);
    public static final class_6880<class_1320> field_23717 = of(32.0);
    public static final class_6880<class_1320> field_23718 = of(0.0);
    public static final class_6880<class_1320> field_23719 = of(0.7);
    public static final class_6880<class_1320> field_23721 = of(2.0);

    private class_5134() { }

    /**
     * No value range is set, unlike Minecraft's clamped attributes.
     */
    private static class_6880<class_1320> of(double fallback) { return class_6880.method_40223(new class_1320(fallback)); }
}
