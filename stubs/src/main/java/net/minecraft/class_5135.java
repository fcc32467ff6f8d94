// Stand-in for Minecraft 1.21.1: DefaultAttributeRegistry (class_5135), each living entity type's default attributes.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5135 {
    private static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>(Map.of(
        class_1299.field_6055, class_1308.method_26828().method_26868(class_5134.field_23716, 8.0).method_26868(class_5134.field_23719, 0.3).method_26868(class_5134.field_23721, 4.0).method_26866(),
        class_1299.field_6131, class_1309.method_26827().method_26866(),
        class_1299.field_6097, class_1309.method_26827().method_26868(class_5134.field_23721, 1.0).method_26868(class_5134.field_23719, 0.1).method_26866()));

    private class_5135() { }

    public static class_5132 method_26873(class_1299<? extends class_1309> type) { return DEFAULTS.get(type); }
    public static void register(class_1299<? extends class_1309> type, class_5132 container) { DEFAULTS.put(type, container); }
}
