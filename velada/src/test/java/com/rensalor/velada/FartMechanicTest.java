/*
 * Checks that a sneaking player farts at once, with a sound and 18 particles, and after a hundred
 * ticks of sneaking leaves one mondongo block on the nearest free spot behind.
 */
package com.rensalor.velada;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FartMechanicTest extends ConsoleTestBase {
    @Test
    void sneakingFartsAndFiveSecondsOfItLeaveOneMondongoBehind() {
        run("join Steve 0 2 0", "Steve sneak on");
        String fart = run("tick");
        assertTrue(fart.contains("sound velada-del-craft:fart_sounds (player)") && fart.contains("particles fart cloud x18"));
        assertFalse(run("tick 99").contains("mondongo_block"));
        // The first tick plus 99 more make 100 ticks without a block; the 101st places it one
        // block behind, at z -1, and 200 more ticks add none.
        assertEquals("block velada-del-craft:mondongo_block set at 0 2 -1", run("tick").lines().filter(l -> l.startsWith("block")).findFirst().orElseThrow());
        assertFalse(run("tick 200").contains("mondongo_block"), "one mondongo a sneak");
    }

    @Test
    void theMondongoGoesToTheNextFreeSpotWhenTheOneBehindIsTaken() {
        run("join Alex 0 2 0", "block minecraft:dirt 0 2 -1", "Alex sneak on", "tick 100");
        // Dirt fills 0 2 -1, so the block lands one step further back, at z -2.
        assertTrue(run("tick").contains("block velada-del-craft:mondongo_block set at 0 2 -2"));
    }
}
