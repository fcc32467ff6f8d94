// Stand-in for Minecraft 1.21.1: SubtitleS2CPacket (class_5903).
package net.minecraft;

public record class_5903(class_2561 text) implements class_2596<Object> { }
