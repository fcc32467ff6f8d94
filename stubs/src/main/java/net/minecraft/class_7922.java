// Stand-in for Minecraft 1.21.1: DefaultedRegistry (class_7922), a registry with a default id for unknown values.
package net.minecraft;

public interface class_7922<T> extends class_2378<T> { }
