// Stand-in for Minecraft 1.21.1: Item (class_1792) and its Settings, with what its attribute modifiers give in a fight.
package net.minecraft;

public class class_1792 implements class_1935 {
    final int maxDamage;
    final double armor, toughness, attackDamage;

    public class_1792(class_1793 settings) { maxDamage = settings.maxDamage; armor = settings.armor; toughness = settings.toughness; attackDamage = settings.attackDamage; }

    @Override public class_1792 method_8389() { return this; }

    public static class class_1793 {
        int maxDamage;
        double armor, toughness, attackDamage;

        public class_1793 method_7895(int damage) { maxDamage = damage; return this; }
        /** The game's attribute modifiers: armour and toughness where the item is worn, attack damage in the main hand. */
        class_1793 attributes(double armor, double toughness, double attackDamage) { this.armor = armor; this.toughness = toughness; this.attackDamage = attackDamage; return this; }
    }
}
