package com.rensalor.velada.client;

import com.rensalor.velada.VeladaDelCraft;

import net.minecraft.class_310;
import net.minecraft.class_3414;

public final class ClientMusicController {
    private static LoopingBgmSound current;
    private static String currentTrack = "";

    private ClientMusicController() {
    }

    public static void play(String track) {
        class_310 client = class_310.method_1551();
        if (track == null) {
            track = "";
        }
        if (track.equals(currentTrack) && current != null && !current.method_4793()) {
            return;
        }
        stop();
        currentTrack = track;
        if (track.isBlank()) {
            return;
        }
        current = new LoopingBgmSound(class_3414.method_47908(VeladaDelCraft.id(track)));
        client.method_1483().method_4873(current);
    }

    public static void stop() {
        class_310 client = class_310.method_1551();
        if (current != null) {
            client.method_1483().method_4870(current);
        }
        current = null;
        currentTrack = "";
    }
}
