// Stand-in for Minecraft 1.21.1: Formatting (class_124), the colours the mod uses.
package net.minecraft;

public enum class_124 {
    field_1060("green"), field_1061("red"), field_1065("gold");

    final String colour;

    class_124(String colour) { this.colour = colour; }
}
