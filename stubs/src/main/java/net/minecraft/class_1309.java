// Stand-in for Minecraft 1.21.1: LivingEntity (class_1309). Attributes from its type's defaults, health, damage that
// can be refused and is reduced by the armour worn and Resistance, death that Fabric's ALLOW_DEATH can cancel, status
// effects, equipment, knockback.
package net.minecraft;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public abstract class class_1309 extends class_1297 {
    private final Map<class_6880<class_1320>, class_1324> attributes;
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private float health;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        attributes = class_5135.method_26873(type).instances();
        health = method_6063();
    }

    public static class_5132.class_5133 method_26827() {
        return new class_5132.class_5133().method_26867(class_5134.field_23716).method_26867(class_5134.field_23718).method_26867(class_5134.field_23719);
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) { return attributes.get(attribute); }
    /**
     * A missing attribute gives its fallback here; the game throws.
     */
    public double method_45325(class_6880<class_1320> attribute) { class_1324 i = attributes.get(attribute); return i == null ? attribute.comp_349().fallback : i.method_6194(); }

    public float method_6032() { return health; }
    public float method_6063() { return (float) method_45325(class_5134.field_23716); }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }
    @Override public boolean method_5805() { return super.method_5805() && health > 0; }

    @Override public boolean method_5643(class_1282 source, float amount) {
        // Every hit lands in full here; in the game, for half a second after a hit, a new one
        // deals only what it exceeds the last by.
        if (method_5655() || !method_5805()) return false;
        double armor = 0, toughness = 0;
        for (class_1304 slot : new class_1304[]{class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166}) {
            class_1792 worn = method_6118(slot).item;
            if (worn != null) { armor += worn.armor; toughness += worn.toughness; }
        }
        amount *= 1 - Math.min(20, Math.max(armor / 5, armor - 4 * amount / (toughness + 8))) / 25;
        amount *= Math.max(0, 1 - .2F * level(class_1294.field_5907));
        method_6033(health - amount);
        class_1297 attacker = source.method_5529();
        System.out.printf(Locale.ROOT, "%s takes %.1f from %s: %.1f/%.1f%n", method_5477().getString(), amount, attacker == null ? "?" : attacker.method_5477().getString(), health, method_6063());
        if (health <= 0 && ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(this, source, amount)) method_6078(source);
        return true;
    }
    /**
     * Removes at once; the game first plays a twenty-tick death animation.
     */
    public void method_6078(class_1282 source) { remove("died"); }

    public void method_6005(double strength, double x, double z) {
        strength *= 1 - method_45325(class_5134.field_23718);
        double l = Math.sqrt(x * x + z * z);
        if (strength <= 0 || l < 1.0E-5) return;
        class_243 v = method_18798();
        // Vertical velocity is kept, whereas the game also lifts a grounded entity by the
        // strength, capped at 0.4.
        method_18800(v.field_1352 / 2 - x / l * strength, v.field_1351, v.field_1350 / 2 - z / l * strength);
    }
    public boolean method_6082(double x, double y, double z, boolean particleEffects) { method_5859(x, y, z); return true; }
    public void method_23667(class_1268 hand, boolean fromServerPlayer) { }

    public boolean method_6092(class_1293 effect) { effects.put(effect.type, effect); System.out.println(method_5477().getString() + " gets " + effect); return true; }
    /** The level of an effect the entity has, 0 without it. */
    int level(class_6880<class_1291> effect) { class_1293 e = effects.get(effect); return e == null ? 0 : e.amplifier + 1; }
    public boolean method_6012() { boolean any = !effects.isEmpty(); effects.clear(); return any; }

    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
    public class_1799 method_6079() { return method_6118(class_1304.field_6171); }

    @Override public void method_5773() {
        super.method_5773();
        effects.values().removeIf(e -> --e.duration <= 0);
    }

    @Override protected void method_5652(class_2487 nbt) { nbt.method_10548("Health", health); }
    @Override protected void method_5749(class_2487 nbt) { if (nbt.method_10545("Health")) health = nbt.method_10583("Health"); }

    @Override public String toString() { return super.toString() + String.format(Locale.ROOT, " health %.1f/%.1f", health, method_6063()); }
}
