// Stand-in for Minecraft 1.21.1: EntityModelLayer (class_5601).
package net.minecraft;

public record class_5601(class_2960 comp_2826, String comp_2827) { }
