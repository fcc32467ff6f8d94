/*
 * Drives the mod through console lines and checks the client side: which tracks and sounds it
 * plays, which screens open and how escape treats them, what the ability HUD draws, and the
 * texture each NPC renders with. Output is read back from run or during.
 */
package com.rensalor.velada;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rensalor.velada.client.VeladaAbilityHud;
import com.rensalor.velada.network.MusicPayload;
import com.rensalor.velada.network.VeladaNetworking;
import com.rensalor.velada.registry.VeladaSounds;
import com.rensalor.velada.registry.VeladaVariant;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientTest extends ConsoleTestBase {
    @Test
    void veladaMusicLoopsHoldsVanillaMusicOffStopsOnAnEmptyTrackAndReachesALateJoiner() {
        ringWithFighters("Steve");
        // 350 quiet ticks let the client start its own game music before the Velada holds it off.
        assertTrue(run("tick 350").contains("[client] play minecraft:music.game [music]"), "the client's own music, once nothing holds it off");
        // The click sends the choice, which begins FIGHT_1 and switches to bgm_arena.
        String started = run("Steve /velada start", "click JUGAR COMO PLEX");
        assertTrue(started.contains("[client] stop minecraft:music.game") && started.contains("[client] play velada-del-craft:bgm_arena [record] looping volume 0.72"));
        // While the Velada runs, the game music must not come back.
        assertFalse(run("tick 150").contains("music.game"));
        run("join Alex");
        // A player joining mid-fight is sent the current track, by now bgm_fight, as a
        // MusicPayload.
        assertEquals(new MusicPayload("bgm_fight"), player("Alex").field_13987.sent.stream().filter(p -> p instanceof MusicPayload).findFirst().orElseThrow());
        assertTrue(run("Steve /velada stop").contains("[client] stop velada-del-craft:bgm_fight"));
        // Once the Velada stops, the game music returns only after another quiet spell.
        assertTrue(run("tick 300").contains("[client] play minecraft:music.game"));
    }

    @Test
    void anSfxPlaysOnceAtItsVolumeAndPitch() {
        run("join Steve");
        // during is used because the sound is sent from code rather than a typed line.
        String played = during(() -> VeladaNetworking.playClientSfx(console.server, VeladaSounds.CROWD_CHEER, 0.5F, 1.25F));
        assertTrue(played.contains("[client] play velada-del-craft:crowd_cheer [master] volume 0.50 pitch 1.25"));
        // An empty playing list shows that a one-shot sound is not kept as a loop.
        assertTrue(console.client.method_1483().playing.isEmpty());
    }

    @Test
    void theParticipationMenuSendsAChoiceAndClosesAndEscapeClosesIt() {
        ringWithFighters("Steve", "Alex");
        assertTrue(run("Steve /velada start").contains("screen Elige cómo participar: [JUGAR COMO YO, JUGAR COMO PLEX, JUGAR COMO FERNANFLOO, JUGAR COMO ILLOJUAN, JUGAR COMO THEGREFG]"));
        assertEquals(0xFFFF3030, console.client.frame().image.getRGB(88, 30), "the panel's border, over the background and not under it");
        // Escape closes this menu without a choice, so start has to open it again before the
        // click.
        run("esc");
        assertNull(console.client.field_1755);
        run("Steve /velada start");
        assertTrue(run("click JUGAR COMO PLEX").contains("Elección registrada: Plex"));
        assertNull(console.client.field_1755);
    }

    @Test
    void theEndOfFightMenuHasFourChoicesAndEscapeDoesNotCloseIt() {
        run("join Steve");
        assertTrue(during(() -> VeladaNetworking.openUi(player("Steve"), "result")).contains("screen Fin del combate: [REVANCHA, CONTINUAR LA VELADA, REINICIAR VELADA, FINALIZAR]"));
        // The result menu ignores escape, so a beaten player must pick one of its four actions.
        run("esc");
        assertNotNull(console.client.field_1755);
    }

    @Test
    void xUsesThePowerAndTheHudShowsItsCooldownUntilReady(@TempDir File dir) {
        ringWithFighters("Steve");
        run("Steve /velada start", "click JUGAR COMO PLEX");
        // The power only works in FIGHT, so wait for the bell that opens it.
        tickUntil("bell_start", 300);
        // Playing as Plex puts the player in corner A against Fernanfloo, who takes the hit.
        assertTrue(run("key x", "tick").contains("Fernanfloo takes 42.0 from Steve"));
        assertFalse(run("key x", "tick").contains("takes 42.0"), "the power waits for its cooldown");
        // Two ticks into the cooldown the HUD shows 9.9s, which is 198 ticks at 20 per second;
        // that is why 198 more ticks bring it to LISTO.
        assertEquals(List.of("PLEX  ·  X", "FLASH DEVASTADOR · elimina a Curly", "9.9s"), console.client.frame().texts);
        assertTrue(run("tick 198", "screenshot " + new File(dir, "hud.png")).contains("text drawn: [PLEX  ·  X, FLASH DEVASTADOR · elimina a Curly, LISTO]"));
        assertTrue(new File(dir, "hud.png").length() > 0);
        assertEquals("velada-del-craft:textures/entity/plex.png", VeladaAbilityHud.selectedSkinTexture().toString(), "the skin mixin's texture");
    }

    @Test
    void plexsPowerRemovesTheCurlyThatFernanflooSummoned() {
        ringWithFighters("Steve");
        run("Steve /velada start", "click JUGAR COMO PLEX");
        // Fernanfloo summons Curly during the fight, so wait for it before using Plex's power.
        tickUntil("+ Curly", 600);
        assertTrue(run("key x", "tick").contains("- Curly removed"));
        // The removal discards the wolf, so it no longer appears among the entities.
        assertFalse(run("entities").contains("Curly"));
    }

    @Test
    void eachNpcIsDrawnWithItsOwnTexture() {
        run("join Steve");
        // Every variant, Ibai included, spawns from its egg and must render with the texture named
        // after its id.
        for (VeladaVariant v : VeladaVariant.values()) {
            run("Steve egg " + v.id() + " 0 2 0");
            assertEquals(v.displayName() + " drawn with velada-del-craft:textures/entity/" + v.id() + ".png", console.render(console.entity(v.displayName())));
        }
    }
}
