// Stand-in for Minecraft 1.21.1: NbtCompound (class_2487), named values kept in a map.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_2487 {
    private final Map<String, Object> values = new HashMap<>();

    public boolean method_10545(String key) { return values.containsKey(key); }
    public void method_10569(String key, int v) { values.put(key, v); }
    /**
     * Unlike the game's NbtCompound, which converts any stored number, a number stored as another
     * type reads as 0 here.
     */
    public int method_10550(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    public void method_10549(String key, double v) { values.put(key, v); }
    public double method_10574(String key) { return values.get(key) instanceof Double d ? d : 0; }
    public void method_10548(String key, float v) { values.put(key, v); }
    public float method_10583(String key) { return values.get(key) instanceof Float f ? f : 0; }
    public void method_10582(String key, String v) { values.put(key, v); }
    public String method_10558(String key) { return values.get(key) instanceof String s ? s : ""; }
    public void method_25927(String key, UUID v) { values.put(key, v); }
    public UUID method_25926(String key) { return (UUID) values.get(key); }
}
