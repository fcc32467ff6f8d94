// Stand-in for Minecraft 1.21.1: ParticleType (class_2396), named for what a player would see.
package net.minecraft;

public class class_2396<T extends class_2394> {
    final String name;

    class_2396(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
