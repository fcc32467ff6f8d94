// Stand-in for Minecraft 1.21.1: PlayerEntity (class_1657), named by its profile, with the game's default attributes.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public abstract class class_1657 extends class_1309 {
    private final String name;

    protected class_1657(class_1937 world, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
        field_6021 = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    /** The attack damage attribute, the main-hand item's attack damage and Strength's 3 a level. */
    public void method_7324(class_1297 target) { class_1792 held = method_6047().item; target.method_5643(method_48923().method_48802(this), (float) (method_45325(class_5134.field_23721) + (held == null ? 0 : held.attackDamage) + 3 * level(class_1294.field_5910))); }
    @Override public class_2561 method_5477() { return class_2561.method_43470(name); }
}
