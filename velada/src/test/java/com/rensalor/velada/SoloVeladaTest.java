/*
 * Plays single-player Velada runs end to end and checks each menu branch after a lost fight. The
 * player picks a fighter or joins as themselves. Bouts between NPCs run unattended and their
 * winner is read from the GANA line, then the player meets that winner and finally Ibai.
 * loseTheFirstFight sets up the defeat that the revenge, continue, restart and finish tests start
 * from, and each checks what health, position, music and HUD become.
 */
package com.rensalor.velada;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rensalor.velada.client.VeladaAbilityHud;

import java.util.List;

import org.junit.jupiter.api.Test;

class SoloVeladaTest extends ConsoleTestBase {
    @Test
    void onePlayerFightsWithEntrancesThroughTheFinalAndBeatsIbai() {
        ringWithFighters("Steve");
        run("Steve /velada start");
        // Picking Plex plays the teleport and Fernanfloo's entrance at once and puts Steve at x
        // -12.5.
        String entrance = run("click JUGAR COMO PLEX");
        assertTrue(entrance.contains("play velada-del-craft:teleport") && entrance.contains("play velada-del-craft:entrance_fernanfloo"));
        assertEquals(-12.5, player("Steve").method_23317());
        // A countdown leads to the bell, by which time Fernanfloo has walked in to x -7.5.
        assertTrue(tickUntil("bell_start", 300).contains("countdown"));
        assertEquals(-7.5, npc("Fernanfloo").method_23317(), "Fernanfloo walked in to his corner");
        assertTrue(beat("Steve", "Fernanfloo").contains("victory_stinger"));
        assertTrue(tickUntil("bell_start", 400).contains("IlloJuan VS TheGrefg"));
        // Either NPC may win, so the opponent is read from whichever GANA line appears within 7000
        // ticks.
        String winner = tickUntil(" GANA", 7000).contains("ILLOJUAN GANA") ? "IlloJuan" : "TheGrefg";
        assertTrue(tickUntil("bell_start", 400).contains("bgm_player_final"));
        beat("Steve", winner);
        String ibai = tickUntil("bell_start", 600);
        assertTrue(ibai.contains("entrance_ibai") && ibai.contains("bgm_ibai_boss"));
        beat("Steve", "Ibai");
        String victory = tickUntil("[title Steve] HAS GANADO", 100);
        assertTrue(victory.contains("ibai_victory") && victory.contains("play velada-del-craft:bgm_victory"));
        assertEquals(20F, player("Steve").method_6063(), "the player gets back what was kept");
    }

    @Test
    void asThemselvesThePlayerBeatsTheFirstWinnerWithTheSelfKitAndGoesToTheFinal() {
        ringWithFighters("Steve");
        run("Steve /velada start", "click JUGAR COMO YO");
        // The first GANA line picks Steve's opponent; waiting for the second ends the other NPC
        // bout before Steve's fight opens.
        String winner = tickUntil(" GANA", 7000).contains("PLEX GANA") ? "Plex" : "Fernanfloo";
        tickUntil(" GANA", 7000);
        assertTrue(tickUntil("bell_start", 400).contains("[subtitle Steve] " + winner + " VS Steve"));
        assertTrue(beat("Steve", winner).contains("STEVE GANA"));
        assertTrue(tickUntil("bell_start", 400).contains("bgm_player_final"));
    }

    /** Steve, as Plex, takes a fatal blow from Fernanfloo in the first fight. */
    private String loseTheFirstFight() {
        ringWithFighters("Steve");
        run("Steve /velada start", "Steve choose plex");
        tickUntil("bell_start", 300);
        // during returns the output produced by the action, so the defeat screen and sounds can be
        // asserted; 1000 damage is enough to be fatal.
        return during(() -> player("Steve").method_5643(npc("Fernanfloo").method_48923().method_48812(npc("Fernanfloo")), 1000));
    }

    @Test
    void losingIsBooedAndRevengeRepeatsTheFight() {
        String lost = loseTheFirstFight();
        assertTrue(lost.contains("FERNANFLOO GANA") && lost.contains("defeat_stinger") && lost.contains("crowd_boo") && lost.contains("ibai_player_lost"));
        assertTrue(lost.contains("[client] screen Fin del combate: [REVANCHA, CONTINUAR LA VELADA, REINICIAR VELADA, FINALIZAR]"));
        assertTrue(run("click REVANCHA").contains("[title Steve] PRIMER COMBATE"));
        // 335 is Plex's health, back to full for the rematch.
        assertEquals(335F, player("Steve").method_6032());
        assertTrue(tickUntil("bell_start", 300).contains("countdown"));
    }

    @Test
    void continueGoesOnWithTheWinnerInThePlayersPlace() {
        loseTheFirstFight();
        String next = run("click CONTINUAR LA VELADA");
        // The velada goes on without teleporting Steve, and after the next NPC result Fernanfloo
        // appears in the player final in Steve's place.
        assertTrue(next.contains("[title Steve] SEGUNDO COMBATE") && !next.contains("teleport"));
        tickUntil(" GANA", 7000);
        assertTrue(tickUntil("[title Steve] FINAL DE JUGADORES", 200).contains("[subtitle Steve] Fernanfloo VS "));
    }

    @Test
    void restartGoesBackToTheParticipationMenu() {
        loseTheFirstFight();
        assertTrue(run("click REINICIAR VELADA").contains("[client] screen Elige cómo participar"));
        // Max health is back to 20 while the menu is open, and choosing to play as oneself starts
        // the first fight again.
        assertEquals(20F, player("Steve").method_6063());
        assertTrue(run("click JUGAR COMO YO").contains("[title Steve] PRIMER COMBATE"));
    }

    @Test
    void finishEndsTheVeladaWithThePlayerRestoredAtTheRingCentre() {
        loseTheFirstFight();
        // Finishing stops the arena music, restores max health 20 and puts Steve at the ring
        // centre, x -9.5; no bell follows within 200 ticks.
        assertTrue(run("click FINALIZAR").contains("[client] stop velada-del-craft:bgm_arena"));
        assertEquals(20F, player("Steve").method_6063());
        assertEquals(-9.5, player("Steve").method_23317());
        assertFalse(run("tick 200").contains("bell_start"));
        // The frame has no HUD text, and the null texture means the player's own skin is drawn
        // again.
        assertEquals(List.of(), console.client.frame().texts, "no HUD");
        assertNull(VeladaAbilityHud.selectedSkinTexture(), "the player's own skin");
    }
}
