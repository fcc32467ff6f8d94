// Stand-in for Minecraft 1.21.1: RegistryKey (class_5321), the id of a value in a registry.
package net.minecraft;

public record class_5321<T>(class_2960 comp_2243) { }
