// Stand-in for Minecraft 1.21.1: InputUtil (class_3675), its GLFW_KEY_X code and its key Type.
package net.minecraft;

public class class_3675 {
    public static final int field_31913 = 88;
    public enum class_307 { field_1668 }
}
