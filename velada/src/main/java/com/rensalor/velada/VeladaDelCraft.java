/*
 * Mod entry point: registers sounds, entities, common networking, the fart mechanic and the game
 * manager's commands and events, then wires the game manager into the server lifecycle.
 * Registration runs first, so those entries exist before any server starts or ticks. After that
 * the manager is attached on server start, ticked at the end of every server tick, told about
 * joining players, and detached on stop.
 */
package com.rensalor.velada;

import com.rensalor.velada.game.VeladaGameManager;
import com.rensalor.velada.mechanics.FartMechanic;
import com.rensalor.velada.network.VeladaNetworking;
import com.rensalor.velada.registry.VeladaEntities;
import com.rensalor.velada.registry.VeladaSounds;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2960;

public final class VeladaDelCraft implements ModInitializer {
	public static final String MOD_ID = "velada-del-craft";

	/**
	 * Builds an identifier in this mod's namespace, e.g. id("textures/entity/plex.png") gives
	 * velada-del-craft:textures/entity/plex.png.
	 */
	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}

	@Override
	public void onInitialize() {
		VeladaSounds.register();
		VeladaEntities.register();
		VeladaNetworking.registerCommon();
		FartMechanic.register();
		VeladaGameManager.registerCommandsAndEvents();
		ServerLifecycleEvents.SERVER_STARTED.register(VeladaGameManager::attachServer);
		ServerLifecycleEvents.SERVER_STOPPED.register(server -> VeladaGameManager.detachServer());
		ServerTickEvents.END_SERVER_TICK.register(VeladaGameManager::tickServer);
		// Hands the manager the player object from the connection handler of each player who
		// joins.
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> VeladaGameManager.onPlayerJoin(handler.field_14140));
	}
}
