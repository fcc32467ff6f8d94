/*
 * Reacts to players sneaking, checked on every server tick. On the first tick of a sneak it plays
 * VeladaSounds.FART with particles behind the player, and sometimes adds two status effects. A
 * sneak held for 100 ticks places MONDONGO_BLOCK once, near the player. Per-player state lives in
 * three static UUID-keyed collections plus a shared tick counter. register() must run once at
 * startup to add the block, its item and the tick handler.
 */
package com.rensalor.velada.mechanics;

import com.rensalor.velada.VeladaDelCraft;
import com.rensalor.velada.block.MondongoBlock;
import com.rensalor.velada.registry.VeladaSounds;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public final class FartMechanic {
    /**
     * One shared instance: register() puts it in the registries and spawnMondongo places it in the
     * world.
     */
    public static final class_2248 MONDONGO_BLOCK = new MondongoBlock(class_4970.class_2251.method_9630(class_2246.field_10580).method_9632(0.2F).method_22488());

    /**
     * UUIDs that were sneaking on the previous tick; comparing against this set is how the first
     * tick of a sneak is detected.
     */
    private static final Set<UUID> SNEAKING = new HashSet<>();
    /**
     * Players whose current sneak has already placed a block.
     */
    private static final Set<UUID> MONDONGO_SPAWNED = new HashSet<>();
    private static final Map<UUID, Long> SNEAK_START = new HashMap<>();
    /**
     * Advanced once per server tick by the handler; only differences between its values are used.
     */
    private static long ticks = 0L;

    private FartMechanic() {}

    public static void register() {
        // The block is registered before the item that wraps it, and both use the id
        // "mondongo_block".
        class_2378.method_10230(class_7923.field_41175, VeladaDelCraft.id("mondongo_block"), MONDONGO_BLOCK);
        class_2378.method_10230(class_7923.field_41178, VeladaDelCraft.id("mondongo_block"), new class_1747(MONDONGO_BLOCK, new class_1792.class_1793()));

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            ticks++;

            for (class_3222 player : server.method_3760().method_14571()) {
                UUID id = player.method_5667();
                boolean sneaking = player.method_5715();
                boolean wasSneaking = SNEAKING.contains(id);

                // First sneaking tick: removing the id from MONDONGO_SPAWNED lets this new sneak
                // place its own block.
                if (sneaking && !wasSneaking) {
                    onStartSneak(player);
                    SNEAKING.add(id);
                    SNEAK_START.put(id, ticks);
                    MONDONGO_SPAWNED.remove(id);
                } else if (sneaking) {
                    // A held sneak only runs the hold check, so the sound plays once per sneak
                    // rather than every tick.
                    checkLongSneak(player, id);
                } else if (wasSneaking) {
                    // On release all three entries are dropped, so the next sneak starts fresh.
                    SNEAKING.remove(id);
                    SNEAK_START.remove(id);
                    MONDONGO_SPAWNED.remove(id);
                }
            }
        });
    }

    private static void onStartSneak(class_3222 player) {
        // Pitch is 0.9F plus 0.2F times a random draw; a draw of 0.5 gives 1.0F.
        player.method_51469().method_43128(
                null,
                player.method_23317(),
                player.method_23318(),
                player.method_23321(),
                VeladaSounds.FART,
                class_3419.field_15248,
                1.0F,
                0.9F + player.method_59922().method_43057() * 0.2F);

        // Negating the look vector and scaling it by 0.45 puts the particles behind the player:
        // look (0, 0, 1) gives backX 0 and backZ -0.45.
        class_243 look = player.method_5828(1.0F);
        double backX = -look.field_1352 * 0.45D;
        double backZ = -look.field_1350 * 0.45D;

        player.method_51469().method_14199(
                class_2398.field_11204,
                player.method_23317() + backX,
                player.method_23318() + 0.45D,
                player.method_23321() + backZ,
                18,
                0.22D, 0.12D, 0.22D,
                0.025D);

        // A separate draw below 0.05F adds two 100-tick effects, with amplifiers 1 and 0, and a
        // burst of 35 extra particles.
        if (player.method_59922().method_43057() < 0.05F) {
            player.method_6092(new class_1293(class_1294.field_5909, 100, 1));
            player.method_6092(new class_1293(class_1294.field_5916, 100, 0));

            player.method_51469().method_14199(
                    new class_2388(class_2398.field_11217, class_2246.field_10566.method_9564()),
                    player.method_23317(),
                    player.method_23318() + 0.35D,
                    player.method_23321(),
                    35,
                    0.35D, 0.25D, 0.35D,
                    0.08D);
        }
    }

    private static void checkLongSneak(class_3222 player,
                                       UUID id) {

        // Once the flag is set, holding the sneak longer never places a second block.
        if (MONDONGO_SPAWNED.contains(id)) return;

        Long start = SNEAK_START.get(id);
        if (start == null) return;

        // A sneak recorded at tick 50 triggers when ticks reaches 150. The flag is set even if
        // spawnMondongo found no free spot, so that sneak does not retry.
        if (ticks - start >= 100L) {
            spawnMondongo(player);
            MONDONGO_SPAWNED.add(id);
        }
    }

    private static void spawnMondongo(class_3222 player) {
        // Every candidate is an offset from the player's block position along behind.
        class_2350 behind = player.method_5735().method_10153();
        class_2338 playerPos = player.method_24515();

        // Places the block at the first free spot behind or below the player
        class_2338[] candidates = new class_2338[]{
                playerPos.method_10093(behind),
                playerPos.method_10093(behind).method_10093(behind),
                playerPos.method_10093(behind).method_10074(),
                playerPos.method_10074()
        };

        // Candidates are tried in array order, and the first that passes method_22347 gets the
        // block, the sound and the particles; if none passes, nothing happens.
        for (class_2338 pos : candidates) {
            if (player.method_51469().method_22347(pos)) {
                player.method_51469().method_8501(pos, MONDONGO_BLOCK.method_9564());
                player.method_51469().method_8396(null, pos, VeladaSounds.MONDONGO,
                        class_3419.field_15248, 1.0F, 1.0F);
                player.method_51469().method_14199(
                        new class_2388(class_2398.field_11217, class_2246.field_10566.method_9564()),
                        pos.method_10263() + 0.5D,
                        pos.method_10264() + 0.25D,
                        pos.method_10260() + 0.5D,
                        45,
                        0.28D, 0.18D, 0.28D,
                        0.05D);
                return;
            }
        }
    }
}
