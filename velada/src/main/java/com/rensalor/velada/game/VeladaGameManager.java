/*
 * Registers /velada start and stop and a death hook, and runs the one-player Velada as a state
 * machine kept in static fields. start takes the solo path when exactly one player is online;
 * select opens the participation menu, and choose then begins the first bout. tickServer runs each
 * server tick and drives tickSolo, which moves each bout through ENTRANCE, COUNTDOWN, FIGHT and
 * RESULT and then on to the next stage. Deaths, UI actions and the ability key arrive through the
 * public hooks, and the statically imported handlers get them first. server, music, Stage and the
 * ring helpers come from DuoVeladaGameManager through that static import.
 */
package com.rensalor.velada.game;

import static com.rensalor.velada.game.DuoVeladaGameManager.*;

import com.rensalor.velada.entity.VeladaNpcEntity;
import com.rensalor.velada.network.VeladaNetworking;
import com.rensalor.velada.registry.VeladaSounds;
import com.rensalor.velada.registry.VeladaVariant;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1493;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.server.MinecraftServer;

/** The Velada's commands and server hooks, and the one-player Velada; {@link DuoVeladaGameManager} is its two-player form. */
public final class VeladaGameManager {
	/**
	 * SELECTING waits for the fighter choice and MENU for the after-defeat choice; SURPRISE lies
	 * between the player winning the final and the Ibai bout.
	 */
	private enum Solo { OFF, SELECTING, ENTRANCE, COUNTDOWN, FIGHT, RESULT, MENU, SURPRISE }
	/**
	 * Cap on the walk-in: at 200 ticks, which is 10 seconds at 20 ticks per second, the fighters
	 * are put in their corners whether or not they have arrived.
	 */
	private static final int ENTRANCE_TICKS = 200;
	private static final Map<class_1297, Integer> temporary = new HashMap<>();
	/**
	 * ticks counts within the current state and restarts at 0 on each change. out is set when a
	 * beaten player chooses to continue, and from then on fighter() no longer swaps the player in
	 * and their own branch is skipped.
	 */
	private static Solo solo = Solo.OFF; private static Stage stage; private static int ticks, cooldown; private static UUID playerId; private static VeladaVariant choice; private static boolean out;
	/**
	 * snapshot is taken in select and restored by endSolo. a and b hold corners A and B. winner1
	 * and winner2 are the winners of the opening bouts, and winner1 is overwritten by the
	 * PLAYER_1_BRANCH winner. champion holds the winner of the final or of the Ibai bout.
	 */
	private static PlayerSnapshot snapshot; private static class_1309 a, b, winner1, winner2, champion;
	private VeladaGameManager() { }

	/**
	 * Run this before the server builds its commands, since the command callback only takes effect
	 * then.
	 */
	public static void registerCommandsAndEvents() {
		CommandRegistrationCallback.EVENT.register((dispatcher, access, environment) -> dispatcher.register(class_2170.method_9247("velada")
			.then(class_2170.method_9247("start").executes(c -> start(c.getSource())))
			.then(class_2170.method_9247("stop").executes(c -> { stop(); return 1; }))));
		// A fighting player's death is cancelled and counted as a lost fight instead
		ServerLivingEntityEvents.ALLOW_DEATH.register((entity, source, amount) -> !(entity instanceof class_3222 p) || !(handlePlayerDeath(p) || handleSoloDeath(p)));
	}

	/**
	 * detachServer stops the Velada before clearing server, because endSolo reaches the player
	 * through it.
	 */
	public static void attachServer(MinecraftServer s) { server = s; } public static void detachServer() { stop(); temporary.clear(); server = null; }
	/**
	 * removeIf drops entries whose entity is already removed. setValue returns the old count, so
	 * an entity registered with 3 goes 3→2, then 2→1, and is discarded on the third tick; one
	 * registered with 0 or less goes on the first tick. tickSolo comes after the imported tick.
	 */
	public static void tickServer(MinecraftServer s) { temporary.entrySet().removeIf(e -> { if (e.getKey().method_31481()) return true; if (e.setValue(e.getValue() - 1) > 1) return false; e.getKey().method_31472(); return true; }); tick(s); tickSolo(); }
	/**
	 * Sends the current music so that a player joining mid-Velada hears the track already playing.
	 */
	public static void onPlayerJoin(class_3222 p) { VeladaNetworking.syncMusic(p, music); }
	/**
	 * Selection in the imported game takes priority. After that, only the solo player's actions
	 * count: in SELECTING they are read as a fighter choice and in MENU as an after-defeat choice,
	 * and anything else is ignored.
	 */
	public static void handleUiAction(class_3222 p, String action) { if (isSelecting()) handleSelection(p, action); else if (p.method_5667().equals(playerId) && solo == Solo.SELECTING) choose(action); else if (p.method_5667().equals(playerId) && solo == Solo.MENU) afterDefeat(p, action); }
	/**
	 * Returns true for any press by a fighter in the solo FIGHT, even when the cooldown swallows
	 * it. When the power is ready it hits the other corner and restarts ABILITY_COOLDOWN.
	 */
	public static boolean tryUsePlayerAbility(class_3222 p) { if (tryAbility(p)) return true; if (solo != Solo.FIGHT || (p != a && p != b)) return false; if (cooldown == 0) { usePower(p, p == a ? b : a, choice); cooldown = ABILITY_COOLDOWN; } return true; }
	public static class_2338 getRingCenter() { return RING_CENTER; }
	/**
	 * A heavy hit layers the big cheer with Ibai's reaction; a light hit plays only the plain
	 * cheer.
	 */
	public static void onFightImpact(boolean heavy) { if (heavy) { VeladaNetworking.playClientSfx(server, VeladaSounds.CROWD_BIG_CHEER, 1f, 1f); VeladaNetworking.playClientSfx(server, VeladaSounds.IBAI_REACTION, 1f, 1f); } else VeladaNetworking.playClientSfx(server, VeladaSounds.CROWD_CHEER, 1f, 1f); }
	/**
	 * A cube of half-side radius narrows the search, then squared distance trims it to a sphere.
	 * With radius 3, a wolf named Curly 2.9 away is discarded (8.41 ≤ 9), but one at the cube
	 * corner 3,0,3 is kept (18 > 9).
	 */
	public static void destroyCurlyNear(class_3218 world, class_243 pos, double radius) { for (class_1493 w : world.method_8390(class_1493.class, new class_238(pos, pos).method_1014(radius), wolf -> wolf.method_5805() && wolf.method_19538().method_1025(pos) <= radius * radius && "Curly".equals(wolf.method_5477().getString()))) w.method_31472(); }
	/**
	 * A second call for the same entity replaces its remaining ticks.
	 */
	public static void registerTemporaryEntity(class_1297 entity, int ticks) { temporary.put(entity, ticks); }

	/**
	 * Any running solo Velada is ended first. With exactly one player online the solo path starts.
	 * Otherwise startSelection decides, and when it refuses, the message is sent and 0 makes the
	 * command fail.
	 */
	private static int start(class_2168 source) { var online = source.method_9211().method_3760().method_14571(); endSolo(); if (online.size() == 1) { reset(false); select(online.get(0)); } else if (!startSelection(source.method_9211())) { source.method_9213(class_2561.method_43470("La Velada necesita uno o dos jugadores conectados.")); return 0; } return 1; }
	private static void stop() { endSolo(); reset(true); }
	/**
	 * Captures the player before anything changes them so that endSolo can restore them; nothing
	 * starts until choose gets an answer.
	 */
	private static void select(class_3222 p) { snapshot = PlayerSnapshot.capture(p); playerId = p.method_5667(); solo = Solo.SELECTING; out = false; winner1 = winner2 = champion = null; VeladaNetworking.openUi(p, "participation"); p.method_7353(class_2561.method_43470("Elige cómo participar. La Velada comenzará cuando hayas elegido.").method_27692(class_124.field_1065), false); }
	/**
	 * "plex" plays as Plex and "self" plays as oneself with choice null. Ibai, non-fighters and
	 * any other action leave the menu waiting.
	 */
	private static void choose(String action) { choice = Arrays.stream(VeladaVariant.values()).filter(v -> v.isFighter() && v != VeladaVariant.IBAI && v.id().equals(action)).findFirst().orElse(null); if (choice != null || action.equals("self")) begin(Stage.FIGHT_1); }
	// The card: Plex vs Fernanfloo, IlloJuan vs TheGrefg, the player as themselves against the first winner, the final, and Ibai for a player champion
	private static void begin(Stage next) { stage = next; solo = Solo.ENTRANCE; ticks = 0; setMusic("bgm_arena"); switch (next) { case FIGHT_1 -> { a = fighter(VeladaVariant.PLEX); b = fighter(VeladaVariant.FERNANFLOO); } case FIGHT_2 -> { a = fighter(VeladaVariant.ILLOJUAN); b = fighter(VeladaVariant.THEGREFG); } case PLAYER_1_BRANCH -> { a = winner1; b = player(); } case FINAL -> { a = winner1; b = winner2; } default -> { a = findNpc(VeladaVariant.IBAI); b = player(); } } walkIn(a, CORNER_A); walkIn(b, CORNER_B); title(stageTitle(stage), stageDescription(a, b)); announce(stageAnnouncement(stage), stageSound(stage)); }
	/**
	 * The player takes the corner only if they chose this influencer and are not out, and only
	 * after applyInfluencer. For example, choice PLEX makes FIGHT_1 the player against the
	 * Fernanfloo NPC.
	 */
	private static class_1309 fighter(VeladaVariant v) { if (out || choice != v) return findNpc(v); applyInfluencer(player(), v); return player(); }
	/**
	 * NPCs walk to the corner themselves, with their entrance sound. A player is reset, repaired
	 * and placed at the corner's coordinates. equipSelfKit runs only when playing as oneself, and
	 * gets true in the Ibai stage.
	 */
	private static void walkIn(class_1309 e, class_243 corner) { if (e instanceof VeladaNpcEntity n) { n.beginEntrance(corner); VeladaNetworking.playClientSfx(server, entranceSound(n.getVariant()), 1f, 1f); } else if (e instanceof class_3222 p) { p.method_6012(); if (choice == null) equipSelfKit(p, stage == Stage.IBAI); p.method_6033(p.method_6063()); repairArmor(p); p.method_14251(server.method_30002(), corner.field_1352, corner.field_1351, corner.field_1350, 0, 0); VeladaNetworking.playClientSfx(server, VeladaSounds.TELEPORT, 1f, 1f); } }
	private static class_3414 entranceSound(VeladaVariant v) { return switch (v) { case PLEX -> VeladaSounds.ENTRANCE_PLEX; case FERNANFLOO -> VeladaSounds.ENTRANCE_FERNANFLOO; case ILLOJUAN -> VeladaSounds.ENTRANCE_ILLOJUAN; case THEGREFG -> VeladaSounds.ENTRANCE_THEGREFG; default -> VeladaSounds.ENTRANCE_IBAI; }; }
	/**
	 * A player counts as arrived at once; only NPCs are waited for.
	 */
	private static boolean arrived(class_1309 e) { return !(e instanceof VeladaNpcEntity n) || n.hasReachedEntrance(); }
	private static void force(class_1309 e, class_243 corner) { if (e instanceof VeladaNpcEntity n) n.forceEntrancePosition(corner); }

	/**
	 * The cooldown is counted down and synced every tick, even outside FIGHT. ticks rises before
	 * the switch, so ENTRANCE ends at the 200th call at the latest.
	 */
	private static void tickSolo() { if (solo == Solo.OFF) return; var p = player(); if (cooldown > 0) cooldown--; VeladaNetworking.syncAbility(p, cooldown, ABILITY_COOLDOWN, choice == null ? "self" : choice.id()); ticks++; switch (solo) {
		// && binds before ||, so this means both arrived or time is up. The NPCs are then pinned
		// to their corners so that the countdown starts from fixed places.
		case ENTRANCE -> { if (arrived(a) && arrived(b) || ticks >= ENTRANCE_TICKS) { force(a, CORNER_A); force(b, CORNER_B); solo = Solo.COUNTDOWN; ticks = 0; VeladaNetworking.playClientSfx(server, VeladaSounds.COUNTDOWN, 1f, 1f); } }
		// The Ibai bout has its own track, and so does a final with the player in it; every other
		// bout uses bgm_fight.
		case COUNTDOWN -> { if (ticks >= COUNTDOWN_TICKS) { solo = Solo.FIGHT; ticks = 0; ringBell(a, b, stage == Stage.IBAI ? "bgm_ibai_boss" : stage == Stage.FINAL && (a == p || b == p) ? "bgm_player_final" : "bgm_fight"); } }
		// finishSolo is handed over as the callback that ends the bout.
		case FIGHT -> tickFight(a, b, ticks, VeladaGameManager::finishSolo);
		case RESULT -> { if (ticks >= RESULT_TICKS) next(); }
		// begin(Stage.IBAI) is passed for surprise to call when the interlude ends.
		case SURPRISE -> surprise(ticks, () -> begin(Stage.IBAI));
		default -> { } } }
	/**
	 * If p is corner a, aWon is false, so the other corner wins.
	 */
	private static boolean handleSoloDeath(class_3222 p) { if (solo != Solo.FIGHT || (p != a && p != b)) return false; p.method_6033(1); finishSolo(p != a); return true; }
	/**
	 * FIGHT_1 and the player's branch both write winner1, so the final pairs the latest of them
	 * with winner2. RESULT follows unless the player lost their own bout.
	 */
	private static void finishSolo(boolean aWon) { class_1309 w = aWon ? a : b; var p = player(); for (var e : new class_1309[]{a, b}) if (e instanceof VeladaNpcEntity n) n.returnHome(); knockout(w); switch (stage) { case FIGHT_1, PLAYER_1_BRANCH -> winner1 = w; case FIGHT_2 -> winner2 = w; default -> champion = w; } solo = Solo.RESULT; ticks = 0;
		// A bout between two NPCs only shows the result. A player who loses their own bout goes to
		// MENU and waits for afterDefeat instead of next().
		if (w == p) VeladaNetworking.playClientSfx(server, VeladaSounds.VICTORY_STINGER, 1f, 1f);
		else if (a == p || b == p) { solo = Solo.MENU; VeladaNetworking.playClientSfx(server, VeladaSounds.DEFEAT_STINGER, 1f, 1f); VeladaNetworking.playClientSfx(server, VeladaSounds.CROWD_BOO, 1f, 1f); announce("¡Has perdido el combate! ¿Qué quieres hacer ahora?", VeladaSounds.IBAI_PLAYER_LOST); VeladaNetworking.openUi(p, "result"); } }
	/**
	 * The player's own branch follows FIGHT_2 only when they play as themselves and are not out.
	 * With choice PLEX and Plex winning FIGHT_1, winner1 is the player, so the final puts them
	 * against winner2.
	 */
	private static void next() { switch (stage) { case FIGHT_1 -> begin(Stage.FIGHT_2); case FIGHT_2 -> begin(choice == null && !out ? Stage.PLAYER_1_BRANCH : Stage.FINAL); case PLAYER_1_BRANCH -> begin(Stage.FINAL); default -> {
		// An NPC champion ends the Velada. A player who won the final gets SURPRISE and then Ibai,
		// and beating Ibai ends it with the win.
		if (champion != player()) { title("FIN DE LA VELADA", displayName(champion) + " es el campeón"); endSolo(); reset(false); }
		else if (stage == Stage.FINAL) { solo = Solo.SURPRISE; ticks = 0; }
		else { title("HAS GANADO", "LA VELADA DEL CRAFT"); announce("¡Se acabó! Has completado La Velada del Craft.", VeladaSounds.IBAI_VICTORY); setMusic("bgm_victory"); endSolo(); } } } }
	/**
	 * restart calls endSolo before select, so the fresh snapshot is taken from the restored state.
	 * continue marks the player out and moves on as if the bout were over. Unknown actions are
	 * ignored.
	 */
	private static void afterDefeat(class_3222 p, String action) { switch (action) { case "revenge" -> begin(stage); case "continue" -> { out = true; next(); } case "restart" -> { endSolo(); select(p); } case "finish" -> stop(); default -> { } } }
	/**
	 * Does nothing when no solo game runs, so start and stop can always call it. The player is
	 * restored before playerId is cleared, because player() needs it; a player who has left is
	 * skipped.
	 */
	private static void endSolo() { if (solo == Solo.OFF) return; var p = player(); if (p != null) { snapshot.restore(p); VeladaNetworking.syncAbility(p, 0, ABILITY_COOLDOWN, ""); } for (var e : new class_1309[]{a, b}) if (e instanceof VeladaNpcEntity n) n.returnHome(); solo = Solo.OFF; stage = null; a = b = winner1 = winner2 = champion = null; playerId = null; choice = null; cooldown = 0; }
	/**
	 * Looked up by UUID each time, so the result is null once the player disconnects or after
	 * detachServer.
	 */
	private static class_3222 player() { return server == null || playerId == null ? null : server.method_3760().method_14602(playerId); }
}
