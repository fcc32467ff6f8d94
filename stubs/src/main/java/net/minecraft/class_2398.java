// Stand-in for Minecraft 1.21.1: ParticleTypes (class_2398), the particles the mod spawns, named by how the mod uses them.
package net.minecraft;

public final class class_2398 {
    public static final class_2400 field_17909 = new class_2400("flash");
    public static final class_2400 field_11203 = new class_2400("summon burst");
    public static final class_2400 field_11204 = new class_2400("fart cloud");
    public static final class_2400 field_11205 = new class_2400("demolishing burst");
    public static final class_2400 field_11236 = new class_2400("heavy blow burst");
    public static final class_2400 field_29644 = new class_2400("speed burst");
    public static final class_2396<class_2388> field_11217 = new class_2396<>("block");

    private class_2398() { }
}
