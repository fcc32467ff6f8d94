/*
 * Verifies the mod's startup: building and closing a console performs all registrations, summed up
 * in one string of counts. It also checks that the mixin refmap maps getSkinTextures to a method
 * that exists with the expected return type.
 */
package com.rensalor.velada;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;

import net.minecraft.class_742;
import net.minecraft.class_8685;
import org.junit.jupiter.api.Test;
import standin.Console;

class LoadTest {
    @Test
    void theModLoadsFromFabricModJsonWithAllItsRegistrations() {
        new Console().close();
        // Adding or removing any sound, entity, item, block, payload or egg changes this exact
        // string.
        assertEquals("39 sound events, 22 entity types (22 with default attributes), 23 items, 1 blocks, 6 payload types; 22 in the spawn-egg tab",
            Console.registrations(VeladaDelCraft.MOD_ID));
    }

    @Test
    void theSkinMixinsRefmapNamesTheGamesGetSkinTextures() throws Exception {
        try (InputStream refmap = getClass().getResourceAsStream("/velada-del-craft.refmap.json")) {
            assertTrue(new String(refmap.readAllBytes()).contains("\"getSkinTextures\": \"Lnet/minecraft/class_742;method_52814()Lnet/minecraft/class_8685;\""));
        }
        // Reflection confirms the method named in the refmap exists and returns the class given in
        // its descriptor.
        assertEquals(class_8685.class, class_742.class.getMethod("method_52814").getReturnType());
    }
}
