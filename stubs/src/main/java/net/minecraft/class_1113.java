// Stand-in for Minecraft 1.21.1: SoundInstance (class_1113) and its AttenuationType.
package net.minecraft;

public interface class_1113 {
    class_2960 method_4775();
    class_3419 method_4774();
    boolean method_4786();
    float method_4781();
    float method_4782();

    enum class_1114 { field_5478, field_5476 }
}
