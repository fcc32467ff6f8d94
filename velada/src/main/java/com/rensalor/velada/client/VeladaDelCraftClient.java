/*
 * Client entry point that connects server packets to local effects. Music packets go to
 * ClientMusicController, UI packets open a VeladaMenuScreen, ability-state packets update
 * VeladaAbilityHud, and sound packets play a one-shot sound looked up by id. Each handler passes
 * its work to the client thread through execute, because the packets arrive on the network thread.
 * A key binding sends an AbilityPayload for each press, and the end-of-tick hook advances the HUD
 * and the music controller once per tick.
 */
package com.rensalor.velada.client;

import com.rensalor.velada.network.AbilityPayload;
import com.rensalor.velada.network.AbilityStatePayload;
import com.rensalor.velada.network.MusicPayload;
import com.rensalor.velada.network.SfxPayload;
import com.rensalor.velada.network.UiPayload;
import com.rensalor.velada.registry.VeladaEntities;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1109;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3414;
import net.minecraft.class_3675;
import net.minecraft.class_7923;

public final class VeladaDelCraftClient implements ClientModInitializer {
    private static class_304 abilityKey;

    @Override
    public void onInitializeClient() {
        // Every entity type from VeladaEntities gets the same VeladaNpcRenderer.
        VeladaEntities.allTypes().values().forEach(type -> EntityRendererRegistry.register(type, VeladaNpcRenderer::new));
        ClientPlayNetworking.registerGlobalReceiver(MusicPayload.ID, (payload, context) -> context.client().execute(() -> ClientMusicController.play(payload.track())));
        ClientPlayNetworking.registerGlobalReceiver(UiPayload.ID, (payload, context) -> context.client().execute(() -> context.client().method_1507(new VeladaMenuScreen(payload.screen()))));
        ClientPlayNetworking.registerGlobalReceiver(AbilityStatePayload.ID, (payload, context) -> context.client().execute(() -> VeladaAbilityHud.update(payload.cooldownTicks(), payload.maxCooldownTicks(), payload.fighter())));
        ClientPlayNetworking.registerGlobalReceiver(SfxPayload.ID, (payload, context) -> context.client().execute(() -> {
            class_3414 sound = class_7923.field_41172.method_10223(class_2960.method_60654(payload.soundId()));
            // An id that is not in the sound registry is dropped without playing anything.
            if (sound != null) {
                String soundId = payload.soundId();
                // Entrance and bgm cues hold off the game's own music for 240 ticks, which is 12
                // seconds at 20 ticks per second, so the two do not overlap.
                if (soundId.contains("entrance_") || soundId.contains("bgm_")) ClientMusicController.suppressVanillaForTicks(240);
                context.client().method_1483().method_4873(class_1109.method_4757(sound, payload.pitch(), payload.volume()));
            }
        }));

        abilityKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.velada-del-craft.ability",
                class_3675.class_307.field_1668,
                class_3675.field_31913, // X key
                "category.velada-del-craft"
        ));
        // method_1436 is polled in a loop so that each queued press sends its own
        // AbilityPayload(0). The HUD and music countdowns then advance once per tick.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (abilityKey.method_1436()) ClientPlayNetworking.send(new AbilityPayload(0));
            VeladaAbilityHud.clientTick();
            ClientMusicController.clientTick();
        });
        HudRenderCallback.EVENT.register((drawContext, tickCounter) -> VeladaAbilityHud.render(drawContext));
    }
}
