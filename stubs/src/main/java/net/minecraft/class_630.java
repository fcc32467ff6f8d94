// Stand-in for Minecraft 1.21.1: ModelPart (class_630); the stand-in draws no geometry.
package net.minecraft;

public final class class_630 { }
