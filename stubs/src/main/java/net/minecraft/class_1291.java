// Stand-in for Minecraft 1.21.1: StatusEffect (class_1291).
package net.minecraft;

public class class_1291 {
    final String name;

    class_1291(String name) { this.name = name; }
}
