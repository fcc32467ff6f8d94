// Stand-in for Minecraft 1.21.1: MinecraftClient (class_310). The one client of the console, playing as the first
// player who joins: it gets what the server sends that player, ticks with the server, shows screens and draws frames.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.util.ArrayDeque;
import java.util.Queue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 {
    public static final int WIDTH = 427, HEIGHT = 240;
    private static class_310 instance;
    public class_746 field_1724;
    public class_3222 connection;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    private final class_1144 soundManager = new class_1144();
    private final class_1142 musicTracker = new class_1142(soundManager);
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public class_310() { instance = this; }

    public static class_310 method_1551() { return instance; }
    public class_1144 method_1483() { return soundManager; }
    public class_1142 method_1538() { return musicTracker; }
    /** Work handed to the client's thread runs once what it is doing now is done. */
    public void execute(Runnable task) { tasks.add(task); }
    public void runTasks() { for (Runnable task; (task = tasks.poll()) != null; ) task.run(); }

    /** The client now plays as {@code player}: what the server sends that player arrives here. */
    public void join(class_3222 player) {
        connection = player;
        field_1724 = new class_746(player.method_51469(), player.method_5477().getString());
        player.field_13987.client = ClientPlayNetworking::receive;
    }

    /**
     * The old screen's removed() is never called here, as Minecraft does before switching.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen == null) { System.out.println("[client] screen closed"); return; }
        screen.method_25423(this, WIDTH, HEIGHT);
        System.out.println("[client] screen " + screen.field_22785.getString() + ": " + screen.labels());
    }

    public void method_1574() {
        runTasks();
        musicTracker.method_18669();
        soundManager.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** One frame: the HUD, then the open screen over it. */
    public class_332 frame() {
        class_332 context = new class_332(new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_ARGB));
        context.method_25294(0, 0, WIDTH, HEIGHT, 0xFF6B8E4E);
        // HUD callbacks get a null tick counter here, where Fabric passes the game's.
        HudRenderCallback.EVENT.invoker().onHudRender(context, null);
        if (field_1755 != null) field_1755.method_25394(context, 0, 0, 0);
        return context;
    }
}
