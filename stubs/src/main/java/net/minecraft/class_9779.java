// Stand-in for Minecraft 1.21.1: RenderTickCounter (class_9779).
package net.minecraft;

/**
 * Empty here; the game's RenderTickCounter has methods.
 */
public interface class_9779 { }
