// Stand-in for Minecraft 1.21.1: Element (class_364), a part of a screen.
package net.minecraft;

public interface class_364 { }
