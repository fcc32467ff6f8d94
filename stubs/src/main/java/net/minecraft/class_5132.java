// Stand-in for Minecraft 1.21.1: DefaultAttributeContainer (class_5132), the attributes an entity type starts with.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5132 {
    private final Map<class_6880<class_1320>, Double> defaults;

    class_5132(Map<class_6880<class_1320>, Double> defaults) { this.defaults = defaults; }

    Map<class_6880<class_1320>, class_1324> instances() {
        Map<class_6880<class_1320>, class_1324> all = new HashMap<>();
        defaults.forEach((attribute, value) -> all.put(attribute, new class_1324(value)));
        return all;
    }

    public static class class_5133 {
        private final Map<class_6880<class_1320>, Double> defaults = new HashMap<>();

        public class_5133 method_26868(class_6880<class_1320> attribute, double base) { defaults.put(attribute, base); return this; }
        public class_5133 method_26867(class_6880<class_1320> attribute) { return method_26868(attribute, attribute.comp_349().fallback); }
        public class_5132 method_26866() { return new class_5132(new HashMap<>(defaults)); }
    }
}
