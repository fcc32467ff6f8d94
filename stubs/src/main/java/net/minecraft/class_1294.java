// Stand-in for Minecraft 1.21.1: StatusEffects (class_1294), the effects the mod gives.
package net.minecraft;

public final class class_1294 {
    public static final class_6880<class_1291> field_5904 = of("speed");
    public static final class_6880<class_1291> field_5907 = of("resistance");
    public static final class_6880<class_1291> field_5909 = of("slowness");
    public static final class_6880<class_1291> field_5910 = of("strength");
    public static final class_6880<class_1291> field_5916 = of("nausea");
    public static final class_6880<class_1291> field_5919 = of("blindness");

    private class_1294() { }

    /**
     * Each effect keeps only a name; Minecraft's also has category and colour.
     */
    private static class_6880<class_1291> of(String name) { return class_6880.method_40223(new class_1291(name)); }
}
