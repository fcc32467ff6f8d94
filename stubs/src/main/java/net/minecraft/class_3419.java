// Stand-in for Minecraft 1.21.1: SoundCategory (class_3419).
package net.minecraft;

public enum class_3419 {
    /**
     * Five of the game's ten sound categories.
     */
    field_15250("master"), field_15253("music"), field_15247("record"), field_15251("hostile"), field_15248("player");

    public final String name;

    class_3419(String name) { this.name = name; }
}
