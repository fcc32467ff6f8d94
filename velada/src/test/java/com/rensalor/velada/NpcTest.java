/*
 * Exercises NPC entities spawned from eggs: their stats and skin, commentators taking chairs, the
 * crowd staying near home, and fights once activateFight pairs two opponents. Each test spawns
 * with egg commands and advances time with tick or tickUntil. It then reads the entity through npc
 * and checks health, position or console lines. A fighter takes damage only from its opponent or a
 * player.
 */
package com.rensalor.velada;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rensalor.velada.entity.VeladaNpcEntity;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_5134;
import org.junit.jupiter.api.Test;

class NpcTest extends ConsoleTestBase {
    @Test
    void aSpawnEggSpawnsItsVariantNamedWithItsStatsAndSkin() {
        run("join Steve", "Steve egg illojuan -12 2 33");
        VeladaNpcEntity illojuan = npc("IlloJuan");
        // 360 health and the two attribute base values are IlloJuan's stats; render reports the
        // texture chosen for that variant.
        assertEquals(360F, illojuan.method_6032());
        assertEquals(0.305, illojuan.method_5996(class_5134.field_23719).method_6201());
        assertEquals(6.2F, (float) illojuan.method_5996(class_5134.field_23721).method_6201());
        assertTrue(run("render IlloJuan").contains("drawn with velada-del-craft:textures/entity/illojuan.png"));
    }

    @Test
    void aCommentatorSitsOnAGamingChairWithinEightBlocks() {
        // The chair at -5 2 30 is about 5.7 blocks from Luzu's spawn at -9 2 34, inside eight
        // blocks; after 41 ticks Luzu must ride a seat entity placed on the chair's block.
        run("join Steve", "block js_furniture_mod:black_gaming_chair -5 2 30", "Steve egg luzu -9 2 34", "tick 41");
        class_1297 seat = console.entity("velada_chair_seat");
        assertTrue(npc("Luzu").method_5765() && seat.method_5782() && seat.method_5655());
        assertEquals(new class_2338(-5, 2, 30), seat.method_24515());
    }

    @Test
    void theCrowdWandersNearItsHomeLookingAtTheRing() {
        run("join Steve", "Steve egg publico_1 -2 2 45", "tick 600");
        VeladaNpcEntity fan = npc("Público 1");
        // Home block -2 2 45 is centred at -1.5, 45.5; after 600 ticks the fan must still be
        // within two blocks of it on each axis.
        assertTrue(Math.abs(fan.method_23317() + 1.5) <= 2 && Math.abs(fan.method_23321() - 45.5) <= 2, fan.toString());
        assertEquals(net.minecraft.class_2350.field_11043, fan.method_5735());
    }

    @Test
    void activatedFightersCloseInAndTradeHitsUntilOneFalls() {
        run("join Steve", "Steve egg plex -14 2 33", "Steve egg fernanfloo -6 2 33");
        // Both sides must be activated against each other; the second argument is null here.
        npc("Plex").activateFight(npc("Fernanfloo"), null);
        npc("Fernanfloo").activateFight(npc("Plex"), null);
        String fight = tickUntil(" died", 6000);
        assertTrue(fight.contains("Plex takes") && fight.contains("Fernanfloo takes") && fight.contains("hit_"));
    }

    @Test
    void onlyTheOpponentOrAPlayerHurtsAFighterAndAnInterferingPlayerBecomesItsTarget() {
        run("join Steve -10 2 31", "Steve egg plex -11 2 33", "Steve egg fernanfloo -9 2 33", "Steve egg ibai -10 2 35");
        VeladaNpcEntity plex = npc("Plex"), fernanfloo = npc("Fernanfloo"), ibai = npc("Ibai");
        run("Steve attack Ibai");
        // Ibai is idle, so Steve's attack leaves its 600 health unchanged.
        assertEquals(600F, ibai.method_6032(), "an idle NPC is unhurt");
        plex.activateFight(fernanfloo, null);
        assertFalse(plex.method_5643(ibai.method_48923().method_48812(ibai), 10), "a third NPC cannot hurt a fighter");
        run("Steve attack Plex", "tick 40");
        // 335 is Plex's full health, as the revenge test in SoloVeladaTest also shows, so any drop
        // proves Steve's hit landed; within 40 ticks Plex hits back.
        assertTrue(plex.method_6032() < 335F);
        assertTrue(player("Steve").method_6032() < 20F, "the fighter turns on the player who interfered");
    }

    @Test
    void anNpcsHomeSurvivesTheWorldBeingSavedAndLoaded() {
        run("join Steve", "Steve egg vegetta 3 2 50", "tick");
        // Moving Vegetta777 to 20 2 20 must not shift its home, which stays at its spawn block
        // through the reload.
        npc("Vegetta777").method_5859(20, 2, 20);
        run("reload");
        assertEquals(new class_2338(3, 2, 50), npc("Vegetta777").getHomePos());
    }

    @Test
    void fernanfloosCurlyIsRemovedWhenItsTimeEnds() {
        run("join Steve -10 2 31", "Steve egg fernanfloo -10 2 33");
        npc("Fernanfloo").activateFight(player("Steve"), null);
        tickUntil("+ Curly", 300);
        // Curly appears during the last tick of tickUntil; it survives 158 more ticks and is
        // removed on the 159th.
        assertFalse(run("tick 158").contains("Curly removed"));
        assertTrue(run("tick").contains("- Curly removed"));
    }
}
