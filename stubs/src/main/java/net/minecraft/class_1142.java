// Stand-in for Minecraft 1.21.1: MusicTracker (class_1142). Plays the game's own music when nothing has played for a while.
package net.minecraft;

public class class_1142 {
    private static final class_3414 GAME_MUSIC = class_3414.method_47908(class_2960.method_60654("music.game"));
    private final class_1144 soundManager;
    private class_1113 current;
    private int timeUntilNextSong = 100;

    public class_1142(class_1144 soundManager) { this.soundManager = soundManager; }

    public void method_18669() {
        if (current != null && soundManager.isPlaying(current)) return;
        current = null;
        if (--timeUntilNextSong > 0) return;
        // One fixed track after a fixed 100-tick wait; Minecraft picks both by situation and
        // random delay.
        current = new class_1109(GAME_MUSIC, class_3419.field_15253, 1.0F, 1.0F);
        soundManager.method_4873(current);
        timeUntilNextSong = 100;
    }

    public void method_4859() {
        if (current != null) soundManager.method_4870(current);
        current = null;
        timeUntilNextSong = 100;
    }
}
