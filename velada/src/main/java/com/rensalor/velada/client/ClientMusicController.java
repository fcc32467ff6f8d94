/*
 * Keeps at most one looping background track playing on the client and keeps the game's own music
 * quiet while that loop runs or a suppression countdown lasts. play starts or replaces the track,
 * and stop clears it. clientTick, run once per client tick, counts the countdown down and forgets
 * a loop once method_4793 reports true. The static fields current, currentTrack and the tick
 * counter are the state these methods share.
 */
package com.rensalor.velada.client;

import com.rensalor.velada.VeladaDelCraft;

import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

public final class ClientMusicController {
    private static LoopingBgmSound current;
    private static String currentTrack = "";
    /**
     * Ticks left during which game music stays suppressed even with no custom loop; zero means no
     * countdown.
     */
    private static int vanillaMusicSuppressionTicks;

    private ClientMusicController() {
    }

    public static void play(String track) {
        class_310 client = class_310.method_1551();
        if (track == null) track = "";

        // Asking again for the track that is already looping only renews the suppression, so
        // repeated music packets never restart the sound from the start.
        if (track.equals(currentTrack) && current != null && !current.method_4793()) {
            suppressVanillaMusic();
            return;
        }

        stop();
        currentTrack = track;
        // A null or blank track works as a stop request: the old loop is already stopped and
        // nothing new starts.
        if (track.isBlank()) return;

        suppressVanillaMusic();
        current = new LoopingBgmSound(class_3414.method_47908(VeladaDelCraft.id(track)));
        client.method_1483().method_4873(current);
    }

    public static void stop() {
        class_310 client = class_310.method_1551();
        if (current != null) client.method_1483().method_4870(current);
        current = null;
        currentTrack = "";
    }

    public static void suppressVanillaForTicks(int ticks) {
        // Keeps the larger value, so a shorter request never cuts a running countdown short; with
        // 100 ticks left, a request for 60 keeps 100.
        vanillaMusicSuppressionTicks = Math.max(vanillaMusicSuppressionTicks, ticks);
        suppressVanillaMusic();
    }

    public static boolean isVanillaMusicSuppressed() {
        return (current != null && !current.method_4793()) || vanillaMusicSuppressionTicks > 0;
    }

    public static void clientTick() {
        boolean customLoopActive = current != null && !current.method_4793();
        if (customLoopActive || vanillaMusicSuppressionTicks > 0) suppressVanillaMusic();
        if (vanillaMusicSuppressionTicks > 0) vanillaMusicSuppressionTicks--;
        if (current != null && current.method_4793()) {
            current = null;
            currentTrack = "";
        }
    }

    private static void suppressVanillaMusic() {
        class_310 client = class_310.method_1551();
        if (client != null) {
            client.method_1483().method_4875(null, class_3419.field_15253);
            client.method_1538().method_4859();
        }
    }
}
