/*
 * Creates a sound event for each fixed path and registers it in the sound registry under an id
 * built by VeladaDelCraft.id. Each event is recorded in the SOUNDS map and, for most paths, also
 * in a public static field. The fields are null until register() has run, so it must be called
 * before any code reads one of them. The six music tracks at the end are registered and put in the
 * map, but no field holds them.
 */
package com.rensalor.velada.registry;

import com.rensalor.velada.VeladaDelCraft;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/** Registers the mod's sound events. */
public final class VeladaSounds {
    /**
     * Keyed by the plain path ("mondongo", not the full id); LinkedHashMap keeps entries in the
     * order register() adds them.
     */
    private static final Map<String, class_3414> SOUNDS = new LinkedHashMap<>();

    /**
     * Each field is assigned once, inside register(), and reading it before that yields null.
     */
    public static class_3414 FART;
    public static class_3414 MONDONGO;
    public static class_3414 BELL_START;
    public static class_3414 BELL_KO;
    public static class_3414 COUNTDOWN;
    public static class_3414 FIGHT;
    public static class_3414 HIT_LIGHT;
    public static class_3414 HIT_HEAVY;
    public static class_3414 CROWD_CHEER;
    public static class_3414 CROWD_BIG_CHEER;
    public static class_3414 CROWD_BOO;
    public static class_3414 TELEPORT;
    public static class_3414 VICTORY_STINGER;
    public static class_3414 DEFEAT_STINGER;
    /**
     * One special sound for each of the five fighter variants, named after the fighter ids in
     * VeladaVariant.
     */
    public static class_3414 SPECIAL_PLEX;
    public static class_3414 SPECIAL_FERNANFLOO;
    public static class_3414 SPECIAL_ILLOJUAN;
    public static class_3414 SPECIAL_THEGREFG;
    public static class_3414 SPECIAL_IBAI;
    /**
     * These event names share the prefix of the IBAI variant id.
     */
    public static class_3414 IBAI_OPENING;
    public static class_3414 IBAI_FIGHT_1;
    public static class_3414 IBAI_FIGHT_2;
    public static class_3414 IBAI_WINNERS_FINAL;
    public static class_3414 IBAI_PLAYER_FINAL;
    public static class_3414 IBAI_SURPRISE;
    public static class_3414 IBAI_PLAYER_LOST;
    public static class_3414 IBAI_VICTORY;
    public static class_3414 IBAI_REACTION;
    /**
     * Likewise one entrance sound for each fighter variant id.
     */
    public static class_3414 ENTRANCE_PLEX;
    public static class_3414 ENTRANCE_FERNANFLOO;
    public static class_3414 ENTRANCE_ILLOJUAN;
    public static class_3414 ENTRANCE_THEGREFG;
    public static class_3414 ENTRANCE_IBAI;

    private VeladaSounds() {
    }

    public static void register() {
        // Field names and paths need not match; FART is registered under "fart_sounds".
        FART = register("fart_sounds");
        MONDONGO = register("mondongo");
        BELL_START = register("bell_start");
        BELL_KO = register("bell_ko");
        COUNTDOWN = register("countdown");
        FIGHT = register("fight");
        HIT_LIGHT = register("hit_light");
        HIT_HEAVY = register("hit_heavy");
        CROWD_CHEER = register("crowd_cheer");
        CROWD_BIG_CHEER = register("crowd_big_cheer");
        CROWD_BOO = register("crowd_boo");
        TELEPORT = register("teleport");
        VICTORY_STINGER = register("victory_stinger");
        DEFEAT_STINGER = register("defeat_stinger");
        SPECIAL_PLEX = register("special_plex");
        SPECIAL_FERNANFLOO = register("special_fernanfloo");
        SPECIAL_ILLOJUAN = register("special_illojuan");
        SPECIAL_THEGREFG = register("special_thegrefg");
        SPECIAL_IBAI = register("special_ibai");
        IBAI_OPENING = register("ibai_opening");
        IBAI_FIGHT_1 = register("ibai_fight_1");
        IBAI_FIGHT_2 = register("ibai_fight_2");
        IBAI_WINNERS_FINAL = register("ibai_winners_final");
        IBAI_PLAYER_FINAL = register("ibai_player_final");
        IBAI_SURPRISE = register("ibai_surprise");
        IBAI_PLAYER_LOST = register("ibai_player_lost");
        IBAI_VICTORY = register("ibai_victory");
        IBAI_REACTION = register("ibai_reaction");
        ENTRANCE_PLEX = register("entrance_plex");
        ENTRANCE_FERNANFLOO = register("entrance_fernanfloo");
        ENTRANCE_ILLOJUAN = register("entrance_illojuan");
        ENTRANCE_THEGREFG = register("entrance_thegrefg");
        ENTRANCE_IBAI = register("entrance_ibai");
        // Music tracks are registered by id only; no field holds them.
        register("bgm_arena");
        register("bgm_fight");
        register("bgm_championship");
        register("bgm_player_final");
        register("bgm_ibai_boss");
        register("bgm_victory");
    }

    /**
     * Registers one sound event and returns it so the caller can store it in a field. The same id
     * serves as the registry key and as the argument to class_3414.method_47908, which builds the
     * event; e.g. path "bell_ko" gives VeladaDelCraft.id("bell_ko") for both.
     */
    private static class_3414 register(String path) {
        class_2960 id = VeladaDelCraft.id(path);
        class_3414 sound = class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
        // Keyed by path, so registering the same path twice would leave only the later event in
        // the map.
        SOUNDS.put(path, sound);
        return sound;
    }
}
