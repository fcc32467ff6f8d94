// Stand-in for Minecraft 1.21.1: ItemStack (class_1799), one item with its damage.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null);
    final class_1792 item;
    private int damage;

    public class_1799(class_1935 item) { this.item = item == null ? null : item.method_8389(); }

    /**
     * Unlike the game, air or a zero count is not empty.
     */
    public boolean method_7960() { return item == null; }
    public boolean method_7963() { return item != null && item.maxDamage > 0; }
    public void method_7974(int damage) { this.damage = damage; }
    public class_1799 method_7972() { class_1799 c = new class_1799(item); c.damage = damage; return c; }
}
