/*
 * Defines every NPC variant as an enum constant holding its id, display name, role, combat stats
 * and two spawn-egg colours, and derives role checks and a texture id from these values.
 * VeladaEntities walks values() to register one entity type and egg per constant, using id() for
 * registry paths and the two colours for the egg. The five FIGHTER constants each carry their own
 * health, damage and speed. The CROWD, VIP and COMMENTATOR constants all share 20 health, 0 damage
 * and 0.18 speed.
 */
package com.rensalor.velada.registry;

import com.rensalor.velada.VeladaDelCraft;

import net.minecraft.class_2960;

/** Data-defined NPC casts for the Velada Del Craft stage. */
public enum VeladaVariant {
    /**
     * Argument order: id, display name, role, max health, attack damage, move speed, then the
     * primary and secondary egg colours as packed ints.
     */
    PLEX("plex", "Plex", Role.FIGHTER, 335F, 7.2F, 0.32D, 0x20A7DB, 0xF5F5F5),
    FERNANFLOO("fernanfloo", "Fernanfloo", Role.FIGHTER, 340F, 6.8F, 0.30D, 0x68B844, 0x1A1A1A),
    ILLOJUAN("illojuan", "IlloJuan", Role.FIGHTER, 360F, 6.2F, 0.305D, 0x8A5A3C, 0xE7C4A0),
    THEGREFG("thegrefg", "TheGrefg", Role.FIGHTER, 365F, 6.65F, 0.325D, 0xE1242B, 0xF1B640),
    /**
     * Highest health of the fighters: 600, against 335 to 365 for the other four.
     */
    IBAI("ibai", "Ibai", Role.FIGHTER, 600F, 7.0F, 0.34D, 0x171717, 0xD7282F),

    /**
     * Display names may hold non-ASCII characters such as "ú", while ids stay lowercase ASCII
     * because they become resource paths.
     */
    PUBLICO_1("publico_1", "Público 1", Role.CROWD, 20F, 0F, 0.18D, 0x4D79B8, 0xD1A17A),
    PUBLICO_2("publico_2", "Público 2", Role.CROWD, 20F, 0F, 0.18D, 0x9A4CB3, 0xE0B08B),
    PUBLICO_3("publico_3", "Público 3", Role.CROWD, 20F, 0F, 0.18D, 0xC99A35, 0x754C24),
    PUBLICO_4("publico_4", "Público 4", Role.CROWD, 20F, 0F, 0.18D, 0x3C9D72, 0xB87952),

    AURON("auron", "Auron", Role.VIP, 20F, 0F, 0.18D, 0x202020, 0xD9B18D),
    XOKAS("xokas", "Xokas", Role.VIP, 20F, 0F, 0.18D, 0x651C1C, 0xD8AB86),
    RUBIUS("rubius", "Rubius", Role.VIP, 20F, 0F, 0.18D, 0xD7B3E8, 0x1F1F1F),
    JAGGER("jagger", "Jagger", Role.VIP, 20F, 0F, 0.18D, 0x161616, 0x7F1717),
    VEGETTA("vegetta", "Vegetta777", Role.VIP, 20F, 0F, 0.18D, 0x6A35A5, 0xD8C24B),
    WILLYREX("willyrex", "Willyrex", Role.VIP, 20F, 0F, 0.18D, 0x2C875A, 0xE4D5B0),
    QUACKITY("quackity", "Quackity", Role.VIP, 20F, 0F, 0.18D, 0x1E1E1E, 0xE9CF4C),
    SPREEN("spreen", "Spreen", Role.VIP, 20F, 0F, 0.18D, 0x2E62AE, 0xE2B18B),
    MARIANA("mariana", "Mariana", Role.VIP, 20F, 0F, 0.18D, 0xA62B37, 0xDDA17B),
    KNEKRO("knekro", "Knekro", Role.VIP, 20F, 0F, 0.18D, 0x333333, 0xB62A2A),

    REVEN("reven", "Reven", Role.COMMENTATOR, 20F, 0F, 0.18D, 0x173252, 0xDDB38C),
    ANDER("ander", "Ander", Role.COMMENTATOR, 20F, 0F, 0.18D, 0x533C2D, 0xD8AD86),
    LUZU("luzu", "Luzu", Role.COMMENTATOR, 20F, 0F, 0.18D, 0x233B64, 0xDAB28A);

    /**
     * Registry path for this variant, from which VeladaEntities derives the entity and egg ids and
     * texture() derives the texture path.
     */
    private final String id;
    private final String displayName;
    private final Role role;
    private final float maxHealth;
    private final float attackDamage;
    private final double moveSpeed;
    private final int eggPrimary;
    private final int eggSecondary;

    /**
     * Every role except FIGHTER counts as audience in isAudience().
     */
    public enum Role {
        FIGHTER,
        CROWD,
        VIP,
        COMMENTATOR
    }

    VeladaVariant(String id, String displayName, Role role, float maxHealth, float attackDamage, double moveSpeed, int eggPrimary, int eggSecondary) {
        this.id = id;
        this.displayName = displayName;
        this.role = role;
        this.maxHealth = maxHealth;
        this.attackDamage = attackDamage;
        this.moveSpeed = moveSpeed;
        this.eggPrimary = eggPrimary;
        this.eggSecondary = eggSecondary;
    }

    public String id() {
        return id;
    }

    public String displayName() {
        return displayName;
    }

    public Role role() {
        return role;
    }

    public float maxHealth() {
        return maxHealth;
    }

    public float attackDamage() {
        return attackDamage;
    }

    public double moveSpeed() {
        return moveSpeed;
    }

    public int eggPrimary() {
        return eggPrimary;
    }

    public int eggSecondary() {
        return eggSecondary;
    }

    public boolean isFighter() {
        return role == Role.FIGHTER;
    }

    /**
     * Exact complement of isFighter(), so CROWD, VIP and COMMENTATOR all return true.
     */
    public boolean isAudience() {
        return role != Role.FIGHTER;
    }

    /**
     * Builds the id from a texture path, e.g. IBAI gives
     * VeladaDelCraft.id("textures/entity/ibai.png"), and creates a new id on each call.
     */
    public class_2960 texture() {
        return VeladaDelCraft.id("textures/entity/" + id + ".png");
    }
}
