// Stand-in for Minecraft 1.21.1: MinecraftServer. One overworld, a player list, commands, and a tick loop in which
// the entities tick and then Fabric's END_SERVER_TICK runs.
package net.minecraft.server;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3218 overworld = new class_3218(this);
    private final class_3324 playerManager = new class_3324(this);
    private final class_2170 commandManager = new class_2170();

    public MinecraftServer() {
        CommandRegistrationCallback.EVENT.invoker().register(commandManager.method_9235(), null, class_2170.class_5364.field_25419);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    public class_3218 method_30002() { return overworld; }
    public class_3324 method_3760() { return playerManager; }
    public class_2170 method_3734() { return commandManager; }
    /**
     * Runs the task at once; the game queues calls made from other threads.
     */
    public void execute(Runnable task) { task.run(); }

    public void method_3748() {
        overworld.method_18765();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /**
     * Only fires SERVER_STOPPED; the game also saves and stops its worlds.
     */
    public void method_3747(boolean waitForShutdown) { ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this); }
}
