/*
 * Registers four server-to-client and two client-to-server payload types, plus server receivers
 * for the client-to-server ones. Its helpers build a payload and send it to one player or to every
 * player on the player list. registerCommon must run before any send or receive, since both rely
 * on the registered codecs. A null server, player or sound makes a helper do nothing, and null
 * strings become "" in every helper except openUi.
 */
package com.rensalor.velada.network;

import com.rensalor.velada.game.VeladaGameManager;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class VeladaNetworking {
    private VeladaNetworking() {
    }

    public static void registerCommon() {
        PayloadTypeRegistry.playS2C().register(MusicPayload.ID, MusicPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(UiPayload.ID, UiPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(AbilityStatePayload.ID, AbilityStatePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(SfxPayload.ID, SfxPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(UiActionPayload.ID, UiActionPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(AbilityPayload.ID, AbilityPayload.CODEC);

        // Receivers run off the server thread, so each one hands its work to the server with
        // execute before VeladaGameManager touches game state.
        ServerPlayNetworking.registerGlobalReceiver(UiActionPayload.ID, (payload, context) ->
                context.server().execute(() -> VeladaGameManager.handleUiAction(context.player(), payload.action())));
        // The int in AbilityPayload is not read; only the sending player is passed on.
        ServerPlayNetworking.registerGlobalReceiver(AbilityPayload.ID, (payload, context) ->
                context.server().execute(() -> VeladaGameManager.tryUsePlayerAbility(context.player())));
    }

    public static void playMusic(MinecraftServer server, String track) {
        if (server == null) {
            return;
        }
        // One payload object is built and shared by all recipients.
        MusicPayload payload = new MusicPayload(track == null ? "" : track);
        for (class_3222 player : server.method_3760().method_14571()) {
            ServerPlayNetworking.send(player, payload);
        }
    }

    public static void syncMusic(class_3222 player, String track) {
        if (player != null) {
            ServerPlayNetworking.send(player, new MusicPayload(track == null ? "" : track));
        }
    }

    public static void openUi(class_3222 player, String screen) {
        if (player != null) {
            ServerPlayNetworking.send(player, new UiPayload(screen));
        }
    }

    public static void syncAbility(class_3222 player, int cooldown, int maxCooldown, String fighter) {
        if (player != null) {
            ServerPlayNetworking.send(player, new AbilityStatePayload(cooldown, maxCooldown, fighter == null ? "" : fighter));
        }
    }

    public static void playClientSfx(MinecraftServer server, class_3414 sound, float volume, float pitch) {
        if (server == null || sound == null) {
            return;
        }
        // The sound is sent as the string form of its key in class_7923.field_41172, not as an
        // object.
        String id = class_7923.field_41172.method_10221(sound).toString();
        SfxPayload payload = new SfxPayload(id, volume, pitch);
        for (class_3222 player : server.method_3760().method_14571()) {
            ServerPlayNetworking.send(player, payload);
        }
    }
}
