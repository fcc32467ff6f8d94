/*
 * Drives a two-player Velada through console commands and checks the titles, sounds and chat lines
 * in the returned output. Each test builds the ring with ringWithFighters and feeds commands
 * through run. tickUntil then advances play until a marker shows up or the tick limit passes, and
 * beat settles a fight for the first name, as the GANA lines asserted after it show. The flow
 * keeps a fixed order: start, each player's choice, the two opening fights, the final between the
 * players, then Ibai.
 */
package com.rensalor.velada;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DuoVeladaTest extends ConsoleTestBase {
    @Test
    void twoPlayersGoFromTheStartThroughBothFightsTheFinalAndIbaiToTheVictory() {
        ringWithFighters("Steve", "Alex");
        assertTrue(run("Steve /velada start", "Steve choose plex").contains("Elección registrada: Plex"));
        assertTrue(run("Alex choose illojuan").contains("bgm_arena"));
        assertTrue(tickUntil("bell_start", 400).contains("[title Steve] PRIMER COMBATE"));
        // Steve's win is also titled on Alex's screen, so both players see every result.
        assertTrue(beat("Steve", "Fernanfloo").contains("[title Alex] STEVE GANA"));
        assertTrue(tickUntil("bell_start", 400).contains("[subtitle Alex] Alex VS TheGrefg"));
        assertTrue(beat("Alex", "TheGrefg").contains("ALEX GANA"));
        assertTrue(tickUntil("bell_start", 400).contains("[subtitle Steve] Steve VS Alex"));
        String finalFight = beat("Steve", "Alex");
        // Alex falls to Steve here, which must give the win line and not the ordinary death line.
        assertTrue(finalFight.contains("STEVE GANA") && !finalFight.contains("Alex died"), "a fighting player's death counts as a lost fight");
        assertTrue(tickUntil("bell_start", 600).contains("El ganador todavía tiene que luchar contra mí."));
        assertTrue(beat("Steve", "Ibai").contains("STEVE GANA"));
        assertTrue(tickUntil("[title Steve] HAS GANADO", 100).contains("ibai_victory"));
        // Max health goes back to 20 only after the Ibai bout is won.
        assertEquals(20F, player("Steve").method_6063(), "the players get back what was kept");
    }

    @Test
    void aFighterChosenByTheOtherPlayerIsRefusedAndTheMenuReopens() {
        ringWithFighters("Steve", "Alex");
        // Alex claims Plex first, so Steve's identical pick is refused; output ending with the
        // menu's last button shows the choice menu was sent again.
        String refused = run("Steve /velada start", "Alex choose plex", "Steve choose plex");
        assertTrue(refused.contains("[chat Steve] (red) Ese luchador ya lo ha elegido el otro jugador.") && refused.endsWith("JUGAR COMO THEGREFG]\n"));
    }

    @Test
    void aPlayerWhoIsNotFightingDiesAsUsual() {
        ringWithFighters("Steve", "Alex");
        run("Steve /velada start", "Steve choose plex", "Alex choose illojuan");
        // Alex only watches the first fight, so a 100-point blow from Ibai kills as normal and
        // Alex comes back at 20.
        player("Alex").method_5643(npc("Ibai").method_48923().method_48812(npc("Ibai")), 100);
        assertEquals(20F, player("Alex").method_6032(), "respawned, not counted as a lost fight");
    }

    @Test
    void stopEndsTheVeladaAndPutsThePlayersBackAtTheRing() {
        ringWithFighters("Steve", "Alex");
        // After 400 ticks the first fight is underway, so fight music is playing when Alex, not
        // the starter, sends stop.
        run("Steve /velada start", "Steve choose plex", "Alex choose illojuan", "tick 400");
        assertTrue(run("Alex /velada stop").contains("[client] stop velada-del-craft:bgm_fight"));
        assertEquals(20F, player("Alex").method_6063());
        assertEquals(-9.5, player("Alex").method_23317());
        assertFalse(run("tick 400").contains(" takes "), "the NPC fighter no longer fights");
        // Fernanfloo lands no more hits and returns to x -5.5, while Alex stands at the ring
        // centre, x -9.5.
        assertEquals(-5.5, npc("Fernanfloo").method_23317(), "and stands at its home");
    }

    @Test
    void startNeedsOneOrTwoPlayers() {
        ringWithFighters("Steve", "Alex", "Luis");
        // Three connected players are over the limit, so start is refused with a red chat line.
        assertTrue(run("Luis /velada start").contains("[chat Luis] (red) La Velada necesita uno o dos jugadores conectados."));
    }
}
