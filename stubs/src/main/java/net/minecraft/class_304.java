// Stand-in for Minecraft 1.21.1: KeyBinding (class_304); each press counts once for wasPressed.
package net.minecraft;

public class class_304 {
    public final int code;
    private int field_1661;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) { this.code = code; }

    public void press() { field_1661++; }
    public boolean method_1436() { if (field_1661 == 0) return false; field_1661--; return true; }
}
