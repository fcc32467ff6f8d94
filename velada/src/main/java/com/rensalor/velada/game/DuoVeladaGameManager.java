/*
 * Runs a two-player tournament as a state machine that advances only when tick is called each
 * server tick. startSelection records each participant's attribute bases and equipment, and
 * handleSelection stores each choice; once both have chosen, the opening leads into staged fights.
 * Each stage passes through INTRO (title, announcement, countdown), FIGHT (until a fighter is down
 * or time runs out) and RESULT (a pause, then the next stage is picked). All state sits in static
 * fields, so only one session can exist at a time. handlePlayerDeath and tryAbility act only
 * during FIGHT, and reset restores the recorded snapshots and clears everything.
 */
package com.rensalor.velada.game;

import com.rensalor.velada.entity.VeladaNpcEntity;
import com.rensalor.velada.network.VeladaNetworking;
import com.rensalor.velada.registry.VeladaSounds;
import com.rensalor.velada.registry.VeladaVariant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1324;
import net.minecraft.class_1493;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_5134;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.class_5905;
import net.minecraft.class_6880;
import net.minecraft.server.MinecraftServer;

public final class DuoVeladaGameManager {
	/**
	 * tick has branches only for OPENING, INTRO, FIGHT, RESULT and SURPRISE, so SELECTING and
	 * VICTORY last until handleSelection or reset changes the state.
	 */
	private enum State { OFF, SELECTING, OPENING, INTRO, FIGHT, RESULT, SURPRISE, VICTORY }
	/**
	 * Declared in run order: FIGHT_1 and FIGHT_2 always run, then zero, one or two branch stages
	 * depending on how many chose "self", then FINAL, and IBAI only when the FINAL winner is a
	 * class_3222.
	 */
	enum Stage { FIGHT_1, FIGHT_2, PLAYER_1_BRANCH, PLAYER_2_BRANCH, FINAL, IBAI }
	/**
	 * The armor list holds four entries in the slot order field_6169, field_6174, field_6172,
	 * field_6166, and restore walks the same order by index, so both arrays must stay aligned.
	 */
	record PlayerSnapshot(double maxHp, double damage, double speed, List<class_1799> armor, class_1799 main, class_1799 off) {
		/**
		 * Reads base values with defaults 20, 1 and 0.1 when an attribute instance is null, and
		 * stores method_7972 of every armor and hand stack.
		 */
		static PlayerSnapshot capture(class_3222 p) { List<class_1799> a = new ArrayList<>(); for (var s : new class_1304[]{class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166}) a.add(p.method_6118(s).method_7972()); return new PlayerSnapshot(base(p, class_5134.field_23716, 20), base(p, class_5134.field_23721, 1), base(p, class_5134.field_23719, .1), a, p.method_6047().method_7972(), p.method_6079().method_7972()); }
		/**
		 * Attribute bases are set before the final method_6033 call, so the value read from
		 * method_6063 reflects the restored maxHp.
		 */
		void restore(class_3222 p) { set(p, class_5134.field_23716, maxHp); set(p, class_5134.field_23721, damage); set(p, class_5134.field_23719, speed); var slots = new class_1304[]{class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166}; for (int i=0;i<4;i++) p.method_5673(slots[i], armor.get(i).method_7972()); p.method_5673(class_1304.field_6173, main.method_7972()); p.method_5673(class_1304.field_6171, off.method_7972()); p.method_6033(p.method_6063()); }
		/**
		 * Returns the fallback d instead of failing when the entity lacks the attribute.
		 */
		private static double base(class_3222 p, class_6880<class_1320> a, double d) { class_1324 i = p.method_5996(a); return i == null ? d : i.method_6201(); }
		/**
		 * Missing attribute instances are skipped without error.
		 */
		private static void set(class_3222 p, class_6880<class_1320> a, double v) { class_1324 i = p.method_5996(a); if (i != null) i.method_6192(v); }
	}

	/**
	 * ticks counts ticks spent in the current state and is zeroed on every state change, so timers
	 * compare against state-relative counts.
	 */
	static MinecraftServer server; private static State state = State.OFF; private static Stage stage; private static int ticks, introPhase;
	/**
	 * players keeps both UUIDs in online-list order. After selection each UUID is in exactly one
	 * of choices or selfPlayers, because handleSelection removes it from both before adding it
	 * again.
	 */
	private static final List<UUID> players = new ArrayList<>(); private static final Map<UUID, VeladaVariant> choices = new HashMap<>(); private static final Set<UUID> selfPlayers = new HashSet<>();
	/**
	 * Cooldowns are in ticks and are lowered by one per tick, never below 0.
	 */
	private static final Map<UUID, Integer> cooldowns = new HashMap<>(); private static final Map<UUID, PlayerSnapshot> snapshots = new HashMap<>();
	/**
	 * activeA always starts at CORNER_A and activeB at CORNER_B. branchWinner1/2 first hold the
	 * FIGHT_1/FIGHT_2 winners, and a branch stage overwrites its slot with its own winner.
	 */
	private static class_1309 activeA, activeB, branchWinner1, branchWinner2, finalWinner; private static VeladaVariant branchVariant1, branchVariant2; private static UUID branchPlayer1, branchPlayer2; private static boolean aWon;
	/**
	 * Mirrors the last track passed to setMusic, and reset clears it.
	 */
	static String music = "";
	/**
	 * Ring center block x -10 gives centre x -9.5, so CORNER_A sits 3 blocks to one side and
	 * CORNER_B 2 blocks to the other, both at z 33.5.
	 */
	static final class_2338 RING_CENTER = new class_2338(-10, 2, 33); static final class_243 CORNER_A = new class_243(-12.5, 2.0, 33.5), CORNER_B = new class_243(-7.5, 2.0, 33.5);
	/**
	 * At 20 ticks per second: opening about 8.2 s, countdown 3 s, result pause 4 s, ability
	 * cooldown 10 s.
	 */
	static final int INTRO_TICKS = 164, COUNTDOWN_TICKS = 60, RESULT_TICKS = 80, ABILITY_COOLDOWN = 200;
	private DuoVeladaGameManager() { }
	/**
	 * True from startSelection until reset, including SELECTING and VICTORY.
	 */
	public static boolean isActive() { return state != State.OFF; } public static boolean isSelecting() { return state == State.SELECTING; }

	/**
	 * Refuses unless exactly two players are online. reset(false) runs before server is replaced,
	 * so leftover snapshots from an earlier session are restored with the old server. Snapshots
	 * are then captured before any stage changes attributes.
	 */
	public static boolean startSelection(MinecraftServer s) { var online = s.method_3760().method_14571(); if (online.size() != 2) return false; reset(false); server = s; state = State.SELECTING; players.clear(); choices.clear(); selfPlayers.clear(); for (var p : online) { players.add(p.method_5667()); snapshots.put(p.method_5667(), PlayerSnapshot.capture(p)); VeladaNetworking.openUi(p, "participation"); p.method_7353(class_2561.method_43470("Elige cómo participar. La Velada comenzará cuando los dos hayáis elegido.").method_27692(class_124.field_1065), false); } return true; }

	/**
	 * Unknown ids return false. A variant already present in choices is refused and the UI
	 * reopened; since containsValue checks every entry, re-picking one's own current variant is
	 * refused as well. A new valid pick replaces the earlier one, and the opening starts when the
	 * two sets together hold 2 entries.
	 */
	public static boolean handleSelection(class_3222 p, String actionId) { if (state != State.SELECTING || !players.contains(p.method_5667())) return false; VeladaVariant v = switch (actionId) { case "plex" -> VeladaVariant.PLEX; case "fernanfloo" -> VeladaVariant.FERNANFLOO; case "illojuan" -> VeladaVariant.ILLOJUAN; case "thegrefg" -> VeladaVariant.THEGREFG; case "self" -> null; default -> null; }; if (!actionId.equals("self") && v == null) return false; if (v != null && choices.containsValue(v)) { p.method_7353(class_2561.method_43470("Ese luchador ya lo ha elegido el otro jugador.").method_27692(class_124.field_1061), false); VeladaNetworking.openUi(p, "participation"); return true; } selfPlayers.remove(p.method_5667()); choices.remove(p.method_5667()); if (v == null) selfPlayers.add(p.method_5667()); else choices.put(p.method_5667(), v); p.method_7353(class_2561.method_43470("Elección registrada: " + (v == null ? "Tú mismo" : v.displayName())).method_27692(class_124.field_1060), false); if (choices.size() + selfPlayers.size() == 2) beginOpening(); return true; }

	/**
	 * Sends each participant to the centre of the ring block (-9.5, 2, 33.5).
	 */
	private static void beginOpening() { state = State.OPENING; ticks = 0; setMusic("bgm_arena"); for (var id : players) { class_3222 p = player(id); if (p != null) p.method_14251(server.method_30002(), RING_CENTER.method_10263() + .5, RING_CENTER.method_10264(), RING_CENTER.method_10260() + .5, 0, 0); } }

	/**
	 * The cooldown decrement and ability sync run before ticks++, so the first tick of any state
	 * sees ticks == 1, which is why the one-shot titles test ticks==1. OPENING moves to FIGHT_1 at
	 * tick 164.
	 */
	public static void tick(MinecraftServer s) { if (!isActive()) return; server = s; cooldowns.replaceAll((id,v) -> Math.max(0, v-1)); for (var id : players) { var p = player(id); if (p != null) VeladaNetworking.syncAbility(p, cooldowns.getOrDefault(id,0), ABILITY_COOLDOWN, abilityLabel(id)); } ticks++; switch (state) { case OPENING -> { if (ticks == 1) { announce("¡Bienvenidos a La Velada del Craft! Hoy tenemos dos jugadores en directo.", VeladaSounds.IBAI_OPENING); title("LA VELADA DEL CRAFT", "MODO DOS JUGADORES"); } if (ticks >= INTRO_TICKS) beginStage(Stage.FIGHT_1); } case INTRO -> tickIntro(); case FIGHT -> tickFight(activeA, activeB, ticks, DuoVeladaGameManager::finishFight); case RESULT -> tickResult(); case SURPRISE -> surprise(ticks, () -> beginStage(Stage.IBAI)); } }

	/**
	 * Fighters are chosen and placed immediately, at tick 0 of the INTRO state.
	 */
	private static void beginStage(Stage next) { stage = next; state = State.INTRO; ticks = 0; introPhase = 0; setMusic(""); prepareCombatants(); }
	
	/**
	 * Picks the two fighters for the current stage, replaces any that are null or fail
	 * method_5805, then places them in their corners.
	 */
	private static void prepareCombatants() {
	    switch (stage) {
	        case FIGHT_1 -> {
	            // A player who picked this variant takes the slot with that variant's attributes
	            // applied; otherwise the matching NPC found near the ring fights.
	            activeA = participantFor(VeladaVariant.PLEX);
	            activeB = participantFor(VeladaVariant.FERNANFLOO);
	        }
	        case FIGHT_2 -> {
	            activeA = participantFor(VeladaVariant.ILLOJUAN);
	            activeB = participantFor(VeladaVariant.THEGREFG);
	        }
	        case PLAYER_1_BRANCH -> {
	            // The branch stage pits the winner of the matching opening fight against the
	            // self-chosen player scheduled for it.
	            activeA = branchWinner1;
	            activeB = player(branchPlayer1);
	        }
	        case PLAYER_2_BRANCH -> {
	            activeA = branchWinner2;
	            activeB = player(branchPlayer2);
	        }
	        case FINAL -> {
	            activeA = branchWinner1;
	            activeB = branchWinner2;
	        }
	        case IBAI -> {
	            // Boss stage: the IBAI NPC against whoever won FINAL.
	            activeA = findNpc(VeladaVariant.IBAI);
	            activeB = finalWinner;
	        }
	    }

	    // Fallbacks search only for NPCs, and findNpc can return null, so a slot may stay empty;
	    // prepareEntity then skips it.
	    if (activeA == null || !activeA.method_5805()) activeA = fallbackForA();
	    if (activeB == null || !activeB.method_5805()) activeB = fallbackForB();

	    // A and B go to different corners so keepInRing can return each fighter to its own side.
	    prepareEntity(activeA, CORNER_A);
	    prepareEntity(activeB, CORNER_B);
	}
	/**
	 * The first player whose choice equals the variant gets applyInfluencer before returning. If
	 * that player is offline, null is returned and prepareCombatants falls back to an NPC.
	 */
	private static class_1309 participantFor(VeladaVariant variant) { for (UUID id : players) { if (choices.get(id) == variant) { class_3222 p = player(id); applyInfluencer(p, variant); return p; } } return findNpc(variant); }
	/**
	 * The self kit goes only to UUIDs in selfPlayers, with a shield only in the IBAI stage. Health
	 * is then refilled and armor repaired before the fighter is moved to the corner, and NPCs are
	 * told to wait there.
	 */
	private static void prepareEntity(class_1309 e, class_243 pos) { if (e == null) return; e.method_6012(); if (e instanceof class_3222 p && selfPlayers.contains(p.method_5667())) equipSelfKit(p, stage == Stage.IBAI); e.method_6033(e.method_6063()); repairArmor(e); e.method_6082(pos.field_1352, pos.field_1351, pos.field_1350, false); if (e instanceof VeladaNpcEntity n) n.waitInCorner(); }
	/**
	 * The countdown sound plays at tick 120 for FIGHT_1, 160 for FIGHT_2 and 125 for every other
	 * stage, and the fight starts COUNTDOWN_TICKS later; for FIGHT_1 that is tick 180.
	 */
	private static void tickIntro() { if (ticks==1){title(stageTitle(stage),stageDescription(activeA,activeB));announce(stageAnnouncement(stage),stageSound(stage));} int t=stage==Stage.FIGHT_1?120:stage==Stage.FIGHT_2?160:125; if(ticks==t)VeladaNetworking.playClientSfx(server,VeladaSounds.COUNTDOWN,1f,1f); if(ticks>=t+COUNTDOWN_TICKS)startFight(); }
	/**
	 * FINAL and IBAI get their own tracks; every other stage uses bgm_fight.
	 */
	private static void startFight() { state=State.FIGHT; ticks=0; ringBell(activeA,activeB,stage==Stage.FINAL?"bgm_championship":stage==Stage.IBAI?"bgm_ibai_boss":"bgm_fight"); }
	/**
	 * Each NPC is pointed at the other fighter, while player fighters are refilled and have their
	 * armor repaired at the bell.
	 */
	static void ringBell(class_1309 a, class_1309 b, String track) { VeladaNetworking.playClientSfx(server,VeladaSounds.FIGHT,1f,1f); VeladaNetworking.playClientSfx(server,VeladaSounds.BELL_START,1.1f,1f); setMusic(track); if(a instanceof VeladaNpcEntity n1) n1.activateFight(b,RING_CENTER); if(b instanceof VeladaNpcEntity n2) n2.activateFight(a,RING_CENTER); for(class_1309 e:List.of(a,b)) if(e instanceof class_3222 p){p.method_6033(p.method_6063()); repairArmor(p);} }
	/**
	 * A side is down if it is null, fails method_5805 or has method_6032 ≤ 0. The result means "A
	 * won": A must be up and either B down or A's health ratio at least B's. If both fall in the
	 * same tick, B wins; after tick 6000 a tie goes to A. Example: A at 10/20 (0.5) and B at 12/30
	 * (0.4) gives A the win.
	 */
	static void tickFight(class_1309 a, class_1309 b, int t, java.util.function.Consumer<Boolean> finish) { keepInRing(a,CORNER_A); keepInRing(b,CORNER_B); boolean ad=a==null||!a.method_5805()||a.method_6032()<=0, bd=b==null||!b.method_5805()||b.method_6032()<=0; if(ad||bd||t>6000) finish.accept(!ad&&(bd||healthRatio(a)>=healthRatio(b))); }
	/**
	 * Switching to RESULT stops tickFight from calling this again. FINAL and IBAI both write
	 * finalWinner, so after the boss fight it holds the boss-fight winner.
	 */
	private static void finishFight(boolean aWonFight) { aWon=aWonFight; class_1309 w=aWonFight?activeA:activeB; if(activeA instanceof VeladaNpcEntity n1)n1.deactivateFight(); if(activeB instanceof VeladaNpcEntity n2)n2.deactivateFight(); knockout(w); state=State.RESULT; ticks=0; switch(stage){case FIGHT_1->{branchWinner1=w;branchVariant1=variantOf(w);}case FIGHT_2->{branchWinner2=w;branchVariant2=variantOf(w);}case PLAYER_1_BRANCH->branchWinner1=w;case PLAYER_2_BRANCH->branchWinner2=w;case FINAL->finalWinner=w;case IBAI->finalWinner=w;} }
	/**
	 * Announces by display name, so a null winner reads "Desconocido".
	 */
	static void knockout(class_1309 w) { VeladaNetworking.playClientSfx(server,VeladaSounds.BELL_KO,1.1f,1f); setMusic("bgm_arena"); String name=displayName(w); title(name.toUpperCase()+" GANA","VICTORIA POR K.O."); announce("¡"+name+" gana el combate!",null); }
	/**
	 * Waits 80 ticks, then chooses the next step; every branch changes state, so this runs once
	 * per result. A FINAL won by a class_3222 leads to the SURPRISE state, and any other winner
	 * ends the session at once through reset. The IBAI result always leads to VICTORY and restores
	 * snapshots.
	 */
	private static void tickResult() { if(ticks<RESULT_TICKS)return; switch(stage){case FIGHT_1->beginStage(Stage.FIGHT_2); case FIGHT_2->schedulePlayerBranches(); case PLAYER_1_BRANCH->{ if(branchPlayer2!=null)beginStage(Stage.PLAYER_2_BRANCH); else beginStage(Stage.FINAL);} case PLAYER_2_BRANCH->beginStage(Stage.FINAL); case FINAL->{ if(finalWinner instanceof class_3222){ state=State.SURPRISE; ticks=0;} else { title("FIN DE LA VELADA", displayName(finalWinner)+" es el campeón"); resetAfterDelay();} } case IBAI->{ state=State.VICTORY; ticks=0; setMusic(""); title("HAS GANADO","LA VELADA DEL CRAFT"); announce("¡Se acabó! Habéis completado La Velada del Craft.",VeladaSounds.IBAI_VICTORY); restoreAll(); } } }
	/**
	 * selfList keeps players order. With one self player, an opponent who chose PLEX or FERNANFLOO
	 * (FIGHT_1's variants) sends the self player to branch 2 against the FIGHT_2 winner; any other
	 * choice sends them to branch 1. With none, the flow goes straight to FINAL.
	 */
	private static void schedulePlayerBranches() { List<UUID> selfList = players.stream().filter(selfPlayers::contains).toList(); branchPlayer1=null; branchPlayer2=null; if(selfList.size()==2){branchPlayer1=selfList.get(0); branchPlayer2=selfList.get(1);} else if(selfList.size()==1){UUID self=selfList.get(0); VeladaVariant other=choices.get(players.get(0).equals(self)?players.get(1):players.get(0)); if(other==VeladaVariant.PLEX||other==VeladaVariant.FERNANFLOO)branchPlayer2=self; else branchPlayer1=self;} if(branchPlayer1!=null)beginStage(Stage.PLAYER_1_BRANCH); else if(branchPlayer2!=null)beginStage(Stage.PLAYER_2_BRANCH); else beginStage(Stage.FINAL); }
	/**
	 * Shows the title on tick 1 and runs next from tick 161.
	 */
	static void surprise(int ticks, Runnable next) { if(ticks==1){title("COMBATE SORPRESA","EL GANADOR VS IBAI"); announce("Espera. Esto no ha terminado. El ganador todavía tiene que luchar contra mí.",VeladaSounds.IBAI_SURPRISE);} if(ticks>160)next.run(); }
	// A fighter's death is cancelled and counted as a lost fight instead
	public static boolean handlePlayerDeath(class_3222 p) { if(state!=State.FIGHT||(p!=activeA&&p!=activeB))return false; p.method_6033(1); finishFight(p!=activeA); return true; }
	/**
	 * A call during cooldown still returns true, so the request counts as handled but does
	 * nothing. The target is the other active fighter, and a null choice (self) selects the
	 * explosion power.
	 */
	public static boolean tryAbility(class_3222 p) { if(!isActive()||state!=State.FIGHT||(p!=activeA&&p!=activeB))return false; if(cooldowns.getOrDefault(p.method_5667(),0)>0)return true; usePower(p,p==activeA?activeB:activeA,choices.get(p.method_5667())); cooldowns.put(p.method_5667(),ABILITY_COOLDOWN); return true; }
	/**
	 * Damage values: 52 for self, 42 for PLEX plus killing wolves within 12 blocks, 48 for
	 * ILLOJUAN. FERNANFLOO summons a wolf at the target, and THEGREFG gets two effects for 100
	 * ticks at amplifier 1.
	 */
	static void usePower(class_3222 p, class_1309 target, VeladaVariant v) { if(v==null){explode(p,target,52);VeladaNetworking.playClientSfx(server,VeladaSounds.SPECIAL_IBAI,1f,1f);} else switch(v){case PLEX->{if(target!=null)target.method_5643(p.method_48923().method_48802(p),42f);killNearbyWolves(p);VeladaNetworking.playClientSfx(server,VeladaSounds.SPECIAL_PLEX,1f,1f);} case FERNANFLOO->{summonWolf(p,target);VeladaNetworking.playClientSfx(server,VeladaSounds.SPECIAL_FERNANFLOO,1f,1f);} case ILLOJUAN->{if(target!=null)target.method_5643(p.method_48923().method_48802(p),48f);VeladaNetworking.playClientSfx(server,VeladaSounds.SPECIAL_ILLOJUAN,1f,1f);} case THEGREFG->{p.method_6092(new class_1293(class_1294.field_5904,100,1));p.method_6092(new class_1293(class_1294.field_5910,100,1));VeladaNetworking.playClientSfx(server,VeladaSounds.SPECIAL_THEGREFG,1f,1f);}} }

	/**
	 * Snapshots are restored and NPCs sent home before the fields are nulled, and ability HUDs are
	 * zeroed before players is cleared. With teleport, every online player is moved to the ring
	 * centre.
	 */
	public static void reset(boolean teleport) { if(server!=null)VeladaNetworking.playMusic(server,""); restoreAll(); for(var e:new class_1309[]{activeA,activeB})if(e instanceof VeladaNpcEntity n)n.returnHome(); for(var id:players)VeladaNetworking.syncAbility(player(id),0,ABILITY_COOLDOWN,""); state=State.OFF; ticks=0; stage=null; activeA=activeB=branchWinner1=branchWinner2=finalWinner=null; branchPlayer1=branchPlayer2=null; players.clear(); choices.clear(); selfPlayers.clear(); cooldowns.clear(); music=""; if(teleport&&server!=null)for(var p:server.method_3760().method_14571())p.method_14251(server.method_30002(),RING_CENTER.method_10263()+.5,RING_CENTER.method_10264(),RING_CENTER.method_10260()+.5,0,0); }
	/**
	 * Snapshots of offline players are not applied and are dropped by clear.
	 */
	private static void restoreAll() { if(server==null)return; for(var e:snapshots.entrySet()){var p=player(e.getKey()); if(p!=null)e.getValue().restore(p);} snapshots.clear(); }
	/**
	 * player returns null when no server is stored. findNpc looks in a box around RING_CENTER
	 * grown by 300 in each direction in method_30002's world, and returns the first match.
	 */
	private static void resetAfterDelay() { reset(false); } private static class_3222 player(UUID id){return server==null?null:server.method_3760().method_14602(id);} static VeladaNpcEntity findNpc(VeladaVariant v){if(server==null)return null; var l=server.method_30002().method_8390(VeladaNpcEntity.class,new class_238(RING_CENTER).method_1014(300),n->n.getVariant()==v); return l.isEmpty()?null:l.get(0);} private static class_1309 fallbackForA(){return findNpc(stage==Stage.IBAI?VeladaVariant.IBAI:VeladaVariant.PLEX);} private static class_1309 fallbackForB(){return findNpc(VeladaVariant.FERNANFLOO);} // Sends the entity back to its corner when it leaves the ring or falls below it
	/**
	 * Fighters stay within 5.5 of the centre on x and z, so x runs from -15 to -4 and z from 28 to
	 * 39, and are also returned when y drops below 1. applyInfluencer uses the variant's health
	 * and damage but a fixed speed of 0.125, then refills to the new maximum.
	 */
	private static void keepInRing(class_1309 e,class_243 f){if(e==null)return; if(Math.abs(e.method_23317()-(RING_CENTER.method_10263()+.5))>5.5||Math.abs(e.method_23321()-(RING_CENTER.method_10260()+.5))>5.5||e.method_23318()<1)e.method_6082(f.field_1352,f.field_1351,f.field_1350,false);} static void applyInfluencer(class_3222 p,VeladaVariant v){if(p==null)return; class_1324 h=p.method_5996(class_5134.field_23716); if(h!=null)h.method_6192(v.maxHealth()); class_1324 d=p.method_5996(class_5134.field_23721); if(d!=null)d.method_6192(v.attackDamage()); class_1324 s=p.method_5996(class_5134.field_23719); if(s!=null)s.method_6192(.125); p.method_6033(p.method_6063());}
	/**
	 * Effects last 36000 ticks (30 minutes). Without the shield, the off hand is set to
	 * class_1799.field_8037.
	 */
	static void equipSelfKit(class_3222 p,boolean shield){p.method_5673(class_1304.field_6169,new class_1799(class_1802.field_22027)); p.method_5673(class_1304.field_6174,new class_1799(class_1802.field_22028)); p.method_5673(class_1304.field_6172,new class_1799(class_1802.field_22029)); p.method_5673(class_1304.field_6166,new class_1799(class_1802.field_22030)); p.method_5673(class_1304.field_6173,new class_1799(class_1802.field_22022)); p.method_5673(class_1304.field_6171,shield?new class_1799(class_1802.field_8255):class_1799.field_8037); p.method_6092(new class_1293(class_1294.field_5910,36000,1,false,false)); p.method_6092(new class_1293(class_1294.field_5907,36000,1,false,false)); p.method_6092(new class_1293(class_1294.field_5904,36000,0,false,false));}
	/**
	 * Only non-empty stacks for which method_7963 holds get method_7974(0). healthRatio returns 0
	 * when the maximum is ≤ 0, which avoids dividing by zero. Branch stages and IBAI share one
	 * announcement sound. title sends the timing packet (5, 60, 15) before the texts, for each
	 * online player.
	 */
	static void repairArmor(class_1309 e){for(var s:new class_1304[]{class_1304.field_6169,class_1304.field_6174,class_1304.field_6172,class_1304.field_6166}){var st=e.method_6118(s); if(!st.method_7960()&&st.method_7963())st.method_7974(0);}} private static void explode(class_3222 p,class_1309 t,float d){if(t!=null)t.method_5643(p.method_48923().method_48802(p),d);} private static void killNearbyWolves(class_3222 p){VeladaGameManager.destroyCurlyNear(p.method_51469(),p.method_19538(),12); for(var w:p.method_37908().method_8390(class_1493.class,p.method_5829().method_1014(12),class_1297::method_5805))w.method_5643(p.method_48923().method_48802(p),1000);} private static void summonWolf(class_3222 p,class_1309 t){var w=class_1299.field_6055.method_5883(p.method_37908()); if(w==null)return; w.method_5808(p.method_23317(),p.method_23318(),p.method_23321(),0,0); p.method_37908().method_8649(w); if(t!=null)w.method_5980(t);} private static double healthRatio(class_1309 e){return e.method_6063()<=0?0:e.method_6032()/e.method_6063();} private static VeladaVariant variantOf(class_1309 e){return e instanceof VeladaNpcEntity n?n.getVariant():(e instanceof class_3222 p?choices.get(p.method_5667()):null);} static String displayName(class_1309 e){return e instanceof class_3222 p?p.method_5477().getString():e instanceof VeladaNpcEntity n?n.getVariant().displayName():"Desconocido";} private static String abilityLabel(UUID id){var v=choices.get(id); return v==null?"self":v.id();} static String stageTitle(Stage stage){return switch(stage){case FIGHT_1->"PRIMER COMBATE";case FIGHT_2->"SEGUNDO COMBATE";case PLAYER_1_BRANCH,PLAYER_2_BRANCH->"JUGADOR VS GANADOR";case FINAL->"FINAL DE JUGADORES";case IBAI->"BOSS FINAL";};} static String stageDescription(class_1309 a,class_1309 b){return displayName(a)+" VS "+displayName(b);} static String stageAnnouncement(Stage stage){return switch(stage){case FIGHT_1->"¡Primer combate! Plex contra Fernanfloo.";case FIGHT_2->"¡Segundo combate! IlloJuan contra TheGrefg.";case PLAYER_1_BRANCH,PLAYER_2_BRANCH->"Ahora uno de nuestros jugadores se enfrenta al ganador de su combate.";case FINAL->"Los dos ganadores se enfrentan para decidir quién luchará contra Ibai.";case IBAI->"Ha llegado el combate final. El ganador se enfrenta a Ibai.";};} static class_3414 stageSound(Stage stage){return stage==Stage.FIGHT_1?VeladaSounds.IBAI_FIGHT_1:stage==Stage.FIGHT_2?VeladaSounds.IBAI_FIGHT_2:stage==Stage.FINAL?VeladaSounds.IBAI_WINNERS_FINAL:VeladaSounds.IBAI_PLAYER_FINAL;} static void setMusic(String m){music=m; VeladaNetworking.playMusic(server,m);} static void announce(String m,class_3414 sfx){for(var p:server.method_3760().method_14571())p.method_7353(class_2561.method_43470("<Ibai> "+m).method_27692(class_124.field_1065),false); if(sfx!=null)VeladaNetworking.playClientSfx(server,sfx,1f,1f);} static void title(String a,String b){for(var p:server.method_3760().method_14571()){p.field_13987.method_14364(new class_5905(5,60,15)); p.field_13987.method_14364(new class_5904(class_2561.method_43470(a))); p.field_13987.method_14364(new class_5903(class_2561.method_43470(b)));}} }
