/*
 * Runs a scripted event NPC whose behaviour is decided entirely in its server tick rather than by
 * AI goals. Fighter variants walk to an entrance point and then duel an assigned opponent inside a
 * small box around the ring centre, while audience and commentator variants look at the ring, take
 * free chairs or wander near a home block. Callers switch modes through activateFight,
 * beginEntrance, waitInCorner, returnHome and deactivateFight, which set the fightActive and
 * entranceActive flags the tick reads; entrance takes priority over fight. Damage is refused
 * unless a fighting fighter is hit by its assigned opponent or a player.
 */
package com.rensalor.velada.entity;

import com.rensalor.velada.game.VeladaGameManager;
import com.rensalor.velada.registry.VeladaSounds;
import com.rensalor.velada.registry.VeladaVariant;

import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1320;
import net.minecraft.class_1324;
import net.minecraft.class_1493;
import net.minecraft.class_1531;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class VeladaNpcEntity extends class_1314 {
    private final VeladaVariant variant;
    /**
     * Filled on the first server tick from the current block position if still null, so
     * tickAudienceIdle can rely on it; it is the only state written to NBT.
     */
    private class_2338 homePos;
    private UUID opponentUuid;
    private boolean fightActive;
    private int attackCooldown;
    private int specialCooldown;
    private int wanderCooldown;
    private class_243 entranceTarget;
    private boolean entranceActive;
    private int seatSearchCooldown;
    private class_2338 fightAnchor;
    /**
     * A player who hits a fighting fighter becomes the provoker; while provokedTicks is above
     * zero, tickFight targets that player instead of the assigned opponent.
     */
    private UUID provokerUuid;
    private int provokedTicks;
    /**
     * Scales normal attack damage and the ILLOJUAN and THEGREFG special damage; reset on every
     * activateFight.
     */
    private float duelDamageMultiplier = 1.0F;
    /**
     * Counts consecutive fight ticks spent out of melee range; past 45 the NPC gets a direct
     * velocity push toward its opponent.
     */
    private int stalledTicks;

    public VeladaNpcEntity(class_1299<? extends VeladaNpcEntity> entityType, class_1937 world, VeladaVariant variant) {
        super(entityType, world);
        this.variant = variant;
        this.method_5971();
        // The name is shown for every role except CROWD.
        this.method_5665(class_2561.method_43470(variant.displayName()));
        this.method_5880(variant.role() != VeladaVariant.Role.CROWD);
        this.field_6194 = 0;
        // Replaces the default health, speed and damage from createVeladaAttributes with the
        // variant's values and fills health.
        this.applyVariantAttributes();
    }

    /**
     * Type-wide defaults; the three values applyVariantAttributes sets per variant are overwritten
     * at construction, so only the last two entries keep these numbers.
     */
    public static class_5132.class_5133 createVeladaAttributes() {
        return class_1314.method_26828()
            .method_26868(class_5134.field_23716, 220.0D)
            .method_26868(class_5134.field_23719, 0.35D)
            .method_26868(class_5134.field_23721, 12.0D)
            .method_26868(class_5134.field_23717, 64.0D)
            .method_26868(class_5134.field_23718, 0.35D);
    }

    private void applyVariantAttributes() {
        this.setBase(class_5134.field_23716, this.variant.maxHealth());
        this.setBase(class_5134.field_23719, this.variant.moveSpeed());
        this.setBase(class_5134.field_23721, this.variant.attackDamage());
        // Health is set after the maximum is raised, so the NPC starts at the variant's full
        // health rather than the 220 default.
        this.method_6033(this.variant.maxHealth());
    }

    private void setBase(class_6880<class_1320> attribute, double value) {
        class_1324 instance = this.method_5996(attribute);
        // An attribute missing from the container is skipped silently.
        if (instance != null) instance.method_6192(value);
    }

    public VeladaVariant getVariant() { return this.variant; }
    public class_2338 getHomePos() { return homePos; }
    public void setHomePos(class_2338 homePos) { this.homePos = homePos == null ? null : homePos.method_10062(); }

    /**
     * Prepares a bout: short first attack delay, special after 75 to 129 ticks (75 plus
     * nextInt(55)), cleared provocation, full health and a cleared path.
     */
    public void activateFight(class_1309 opponent, class_2338 ringHome) {
        this.opponentUuid = opponent.method_5667();
        this.fightActive = true;
        this.attackCooldown = 12;
        this.specialCooldown = 75 + this.method_59922().method_43048(55);
        this.fightAnchor = ringHome == null ? VeladaGameManager.getRingCenter() : ringHome.method_10062();
        this.provokerUuid = null;
        this.provokedTicks = 0;
        this.stalledTicks = 0;
        // Ranges from 0.97 to 1.03. A THEGREFG fighting an ILLOJUAN NPC with a roll of 1.00 gets
        // 1.15; either of those two variants otherwise gets the raw roll, and every other variant
        // gets exactly 1.0.
        float randomBalance = 0.97F + this.method_59922().method_43057() * 0.06F;
        if (this.variant == VeladaVariant.THEGREFG && opponent instanceof VeladaNpcEntity npcOpponent
            && npcOpponent.getVariant() == VeladaVariant.ILLOJUAN) {
            this.duelDamageMultiplier = 1.15F * randomBalance;
        } else if (this.variant == VeladaVariant.ILLOJUAN || this.variant == VeladaVariant.THEGREFG) {
            this.duelDamageMultiplier = randomBalance;
        } else {
            this.duelDamageMultiplier = 1.0F;
        }
        this.method_6012();
        // Attributes are reapplied before health is filled, so the bout always starts at the
        // variant's maximum.
        this.applyVariantAttributes();
        this.method_6033(this.method_6063());
        this.method_5977(false);
        this.method_5942().method_6340();
    }

    /**
     * Clears any fight so the tick runs tickEntrance; hasReachedEntrance turns true once
     * tickEntrance or cancelEntrance clears the flag.
     */
    public void beginEntrance(class_243 target) {
        this.entranceTarget = target;
        this.entranceActive = true;
        this.fightActive = false;
        this.opponentUuid = null;
        this.method_6012();
        this.method_6033(this.method_6063());
        this.method_5977(false);
        this.method_5942().method_6340();
    }

    public boolean hasReachedEntrance() { return !this.entranceActive; }

    public void cancelEntrance() {
        this.entranceActive = false;
        this.entranceTarget = null;
        this.method_5942().method_6340();
    }

    /**
     * Teleports straight onto the target and zeroes velocity, for when walking there should not be
     * waited for.
     */
    public void forceEntrancePosition(class_243 target) {
        this.method_5859(target.field_1352, target.field_1351, target.field_1350);
        this.cancelEntrance();
        this.method_18799(class_243.field_1353);
    }

    /**
     * Freezes in place without teleporting; the NPC then falls into tickAudienceIdle, which for
     * fighters other than IBAI keeps it still.
     */
    public void waitInCorner() {
        this.cancelEntrance();
        this.fightActive = false;
        this.opponentUuid = null;
        this.method_5942().method_6340();
        this.method_18799(class_243.field_1353);
    }

    /**
     * Same as waitInCorner, then snaps to the centre of the home block if one is known.
     */
    public void waitAtHome() {
        this.waitInCorner();
        if (this.homePos != null) this.method_5859(this.homePos.method_10263() + 0.5, this.homePos.method_10264(), this.homePos.method_10260() + 0.5);
    }

    /**
     * deactivateFight also restores full health, so a returning fighter is healed.
     */
    public void returnHome() {
        this.cancelEntrance();
        this.deactivateFight();
        if (this.homePos != null) {
            this.method_5859(this.homePos.method_10263() + 0.5, this.homePos.method_10264(), this.homePos.method_10260() + 0.5);
            this.method_18799(class_243.field_1353);
        }
    }

    public void deactivateFight() {
        this.fightActive = false;
        this.opponentUuid = null;
        this.entranceActive = false;
        this.entranceTarget = null;
        this.provokerUuid = null;
        this.provokedTicks = 0;
        this.method_6012();
        this.method_6033(this.method_6063());
        this.method_5942().method_6340();
        this.method_18799(class_243.field_1353);
    }

    public boolean isFightActive() { return this.fightActive; }

    @Override
    protected void method_5959() {
        // Sin objetivos de IA: el comportamiento se controla por completo desde el tick.
    }

    @Override
    public void method_5773() {
        // The superclass tick runs first; everything below is server-only.
        super.method_5773();
        if (this.method_37908().field_9236) return;
        if (this.homePos == null) this.homePos = this.method_24515().method_10062();
        // Non-fighter variants always go to the idle branch, whatever the flags say.
        if (this.entranceActive && this.variant.isFighter()) tickEntrance();
        else if (this.fightActive && this.variant.isFighter()) tickFight();
        else tickAudienceIdle();
    }

    private void tickEntrance() {
        if (this.entranceTarget == null) {
            this.entranceActive = false;
            return;
        }
        // Vertical distance is ignored; a squared limit of 1.15 means arriving within about 1.07
        // blocks horizontally.
        double distance = this.squaredHorizontalDistance(this.entranceTarget.field_1352, this.entranceTarget.field_1350);
        if (distance <= 1.15D) {
            this.entranceActive = false;
            this.method_5942().method_6340();
            this.method_18799(class_243.field_1353);
            // Snaps exactly onto the target so entrances line up even though arrival was only
            // approximate.
            this.method_5859(this.entranceTarget.field_1352, this.entranceTarget.field_1351, this.entranceTarget.field_1350);
            return;
        }
        this.method_5988().method_20248(this.entranceTarget.field_1352, this.entranceTarget.field_1351 + 1.0, this.entranceTarget.field_1350);
        // The path is reissued every tick at speed 1.15 until arrival.
        this.method_5942().method_6337(entranceTarget.field_1352, entranceTarget.field_1351, entranceTarget.field_1350, 1.15D);
    }

    private void tickFight() {
        // Without a server world or an assigned opponent the fight does nothing, and cooldowns do
        // not count down.
        if (!(this.method_37908() instanceof class_3218 world) || this.opponentUuid == null) return;

        if (this.provokedTicks > 0) this.provokedTicks--;
        // During provocation the provoker is tried first; if that entity is gone or dead, the
        // assigned opponent is used and the provocation is dropped.
        class_1297 rawOpponent = this.provokedTicks > 0 && this.provokerUuid != null
            ? world.method_14190(this.provokerUuid) : world.method_14190(this.opponentUuid);
        class_1309 opponent = rawOpponent instanceof class_1309 living && living.method_5805() ? living : null;
        if (opponent == null) {
            class_1297 assignedRaw = world.method_14190(this.opponentUuid);
            // With no living assigned opponent either, the fighter stops and returns before its
            // cooldowns tick.
            if (!(assignedRaw instanceof class_1309 assigned) || !assigned.method_5805()) {
                this.method_5942().method_6340();
                return;
            }
            opponent = assigned;
            this.provokerUuid = null;
            this.provokedTicks = 0;
        }

        if (this.attackCooldown > 0) this.attackCooldown--;
        if (this.specialCooldown > 0) this.specialCooldown--;

        class_2338 center = VeladaGameManager.getRingCenter();
        // The allowed box spans centre minus 3 to centre plus 4 in X and Z, and centre minus 1 to
        // plus 3 in Y. With a centre X of 100, an NPC at X 105.2 is teleported back to X 104 at
        // the ring's Y.
        double minX = center.method_10263() - 3.0D;
        double maxX = center.method_10263() + 4.0D;
        double minZ = center.method_10260() - 3.0D;
        double maxZ = center.method_10260() + 4.0D;
        double clampedX = class_3532.method_15350(this.method_23317(), minX, maxX);
        double clampedZ = class_3532.method_15350(this.method_23321(), minZ, maxZ);
        if (clampedX != this.method_23317() || clampedZ != this.method_23321()
            || this.method_23318() < center.method_10264() - 1.0D || this.method_23318() > center.method_10264() + 3.0D) {
            this.method_5859(clampedX, center.method_10264(), clampedZ);
            this.method_18799(class_243.field_1353);
            this.method_5942().method_6340();
        }

        this.method_5988().method_6226(opponent, 50.0F, 50.0F);
        double opponentDistance = this.method_5858(opponent);
        // The value is a squared distance, so melee range is about 2.69 blocks.
        if (opponentDistance > 7.25D) {
            this.stalledTicks++;
            this.method_5942().method_6335(opponent, 1.30D);
            // After 46 consecutive out-of-range ticks, velocity is set to 0.24 toward the opponent
            // horizontally while vertical velocity is kept, then the counter restarts.
            if (this.stalledTicks > 45) {
                class_243 delta = opponent.method_19538().method_1020(this.method_19538());
                // Skips normalizing when both stand almost on the same spot, where the direction
                // would be undefined.
                if (delta.method_1027() > 0.001D) {
                    class_243 toward = delta.method_1029().method_1021(0.24D);
                    this.method_18800(toward.field_1352, this.method_18798().field_1351, toward.field_1350);
                }
                this.stalledTicks = 0;
            }
        } else {
            this.stalledTicks = 0;
            this.method_5942().method_6340();
            if (this.attackCooldown <= 0) performNormalAttack(world, opponent);
        }
        // Distance is measured again after moving; a squared limit of 30 is about 5.48 blocks, so
        // specials can fire while chasing. Out of range, the cooldown stays at zero and fires on
        // the first tick in range.
        if (this.specialCooldown <= 0 && this.method_5858(opponent) < 30.0D) {
            performSpecial(world, opponent);
            // IBAI recharges in a fixed 95 ticks; every other variant in 130 to 199 ticks.
            this.specialCooldown = this.variant == VeladaVariant.IBAI ? 95 : 130 + this.method_59922().method_43048(70);
        }
    }

    private void performNormalAttack(class_3218 world, class_1309 opponent) {
        this.method_23667(class_1268.field_5808, true);
        // Example with variant damage 10, multiplier 1.0 and a player target: 10 times 1.15 gives
        // 11.5, and a heavy hit times 1.35 gives about 15.5.
        float damage = this.variant.attackDamage() * this.duelDamageMultiplier;
        if (opponent instanceof class_3222) damage *= 1.15F;
        float heavyChance = this.variant == VeladaVariant.THEGREFG ? 0.28F : this.variant == VeladaVariant.ILLOJUAN ? 0.25F : 0.16F;
        boolean heavy = this.method_59922().method_43057() < heavyChance;
        if (heavy) damage *= 1.35F;
        // Knockback, sound and the impact notification happen only when the hit is accepted.
        if (opponent.method_5643(world.method_48963().method_48812(this), damage)) {
            double dx = opponent.method_23317() - this.method_23317();
            double dz = opponent.method_23321() - this.method_23321();
            // The direction is the negated offset from attacker to target, pushing the target
            // away; players and heavy hits are thrown further.
            opponent.method_6005(opponent instanceof class_3222 ? (heavy ? 0.75D : 0.45D) : (heavy ? 0.72D : 0.34D), -dx, -dz);
            world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                heavy ? VeladaSounds.HIT_HEAVY : VeladaSounds.HIT_LIGHT,
                class_3419.field_15251, heavy ? 1.15F : 0.85F, 0.92F + this.method_59922().method_43057() * 0.16F);
            VeladaGameManager.onFightImpact(heavy);
        }
        // The cooldown is set even on a refused hit: a fixed 34 ticks after a heavy roll,
        // otherwise 24 to 34 ticks.
        this.attackCooldown = heavy ? 34 : 24 + this.method_59922().method_43048(11);
    }

    private void performSpecial(class_3218 world, class_1309 opponent) {
        // Every variant swings, including those that fall to the empty default case, whose
        // cooldown is still reset by the caller.
        this.method_23667(class_1268.field_5808, true);
        switch (this.variant) {
            case PLEX -> {
                VeladaGameManager.destroyCurlyNear(world, opponent.method_19538(), 10.0D);
                // PLEX damage is a fixed 9 and ignores duelDamageMultiplier.
                opponent.method_6092(new class_1293(class_1294.field_5919, 50, 0));
                opponent.method_6092(new class_1293(class_1294.field_5909, 60, 1));
                opponent.method_5643(world.method_48963().method_48812(this), 9.0F);
                world.method_14199(class_2398.field_17909, opponent.method_23317(), opponent.method_23320(), opponent.method_23321(),
                    3, 0.25D, 0.25D, 0.25D, 0.0D);
                playSpecial(world, VeladaSounds.SPECIAL_PLEX);
                VeladaGameManager.onFightImpact(true);
            }
            case FERNANFLOO -> {
                class_1493 curly = class_1299.field_6055.method_5883(world);
                // If creation returns null, the special still deals its damage and pull.
                if (curly != null) {
                    curly.method_5808(this.method_23317() + 0.8D, this.method_23318(), this.method_23321() + 0.8D, this.method_36454(), 0.0F);
                    curly.method_5665(class_2561.method_43470("Curly"));
                    curly.method_5880(true);
                    curly.method_5684(true);
                    curly.method_5977(false);
                    curly.method_5971();
                    world.method_8649(curly);
                    curly.method_5980(opponent);
                    // The spawned entity is handed to the game manager with a lifetime of 160
                    // ticks after being aimed at the opponent.
                    VeladaGameManager.registerTemporaryEntity(curly, 160);
                }
                opponent.method_5643(world.method_48963().method_48812(this), 6.0F);
                // The direction is opponent-to-attacker, so this pulls the opponent inward rather
                // than pushing it away.
                opponent.method_6005(0.55D, this.method_23317() - opponent.method_23317(), this.method_23321() - opponent.method_23321());
                world.method_14199(class_2398.field_11203, opponent.method_23317(), opponent.method_23323(0.5D), opponent.method_23321(),
                    18, 0.4D, 0.5D, 0.4D, 0.05D);
                playSpecial(world, VeladaSounds.SPECIAL_FERNANFLOO);
            }
            case ILLOJUAN -> {
                opponent.method_5643(world.method_48963().method_48812(this), 7.0F * this.duelDamageMultiplier);
                opponent.method_6005(1.10D, this.method_23317() - opponent.method_23317(), this.method_23321() - opponent.method_23321());
                this.method_6092(new class_1293(class_1294.field_5907, 35, 0));
                world.method_14199(class_2398.field_11205, opponent.method_23317(), opponent.method_23323(0.65D), opponent.method_23321(),
                    28, 0.5D, 0.6D, 0.5D, 0.15D);
                playSpecial(world, VeladaSounds.SPECIAL_ILLOJUAN);
                VeladaGameManager.onFightImpact(true);
            }
            case THEGREFG -> {
                this.method_6092(new class_1293(class_1294.field_5904, 65, 1));
                this.method_6092(new class_1293(class_1294.field_5910, 65, 0));
                // THEGREFG's special only buffs itself unless the opponent is an ILLOJUAN NPC,
                // which also takes 4 scaled damage.
                if (opponent instanceof VeladaNpcEntity npcOpponent && npcOpponent.getVariant() == VeladaVariant.ILLOJUAN) {
                    opponent.method_5643(world.method_48963().method_48812(this), 4.0F * this.duelDamageMultiplier);
                }
                world.method_14199(class_2398.field_29644, this.method_23317(), this.method_23323(0.5D), this.method_23321(),
                    34, 0.5D, 0.8D, 0.5D, 0.16D);
                playSpecial(world, VeladaSounds.SPECIAL_THEGREFG);
            }
            case IBAI -> {
                // IBAI damage is a fixed 8 with the strongest knockback of the specials, 1.25.
                opponent.method_5643(world.method_48963().method_48812(this), 8.0F);
                opponent.method_6005(1.25D, this.method_23317() - opponent.method_23317(), this.method_23321() - opponent.method_23321());
                world.method_14199(class_2398.field_11236, opponent.method_23317(), opponent.method_23323(0.4D), opponent.method_23321(),
                    5, 0.45D, 0.25D, 0.45D, 0.02D);
                playSpecial(world, VeladaSounds.SPECIAL_IBAI);
                VeladaGameManager.onFightImpact(true);
            }
            default -> {
            }
        }
    }

    private void playSpecial(class_3218 world, class_3414 sound) {
        world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), sound, class_3419.field_15251, 1.2F, 1.0F);
    }

    private void tickAudienceIdle() {
        // Fighters other than IBAI stay still outside fights; only audience variants and IBAI go
        // on.
        if (!this.variant.isAudience() && this.variant != VeladaVariant.IBAI) {
            this.method_5942().method_6340();
            return;
        }

        if (this.variant.role() == VeladaVariant.Role.COMMENTATOR || this.variant == VeladaVariant.IBAI) {
            // An NPC already riding something stays seated and does nothing else.
            if (this.method_5765()) {
                this.method_5942().method_6340();
                return;
            }
            // The test reads the value before decrementing, so a search runs on the first idle
            // tick and then every 41 ticks.
            if (this.seatSearchCooldown-- <= 0) {
                this.seatSearchCooldown = 40;
                class_2338 chairPos = findNearestGamingChair();
                if (chairPos != null && this.method_37908() instanceof class_3218 serverWorld) {
                    // The seat is spawned 0.48 above the chair block's base, centred on it, with a
                    // fixed name.
                    class_1531 seat = new class_1531(serverWorld,
                        chairPos.method_10263() + 0.5D,
                        chairPos.method_10264() + 0.48D,
                        chairPos.method_10260() + 0.5D);
                    seat.method_5648(true);
                    seat.method_5684(true);
                    seat.method_5875(true);
                    seat.method_5665(class_2561.method_43470("velada_chair_seat"));
                    serverWorld.method_8649(seat);
                    // On success the seat is kept for 72000 ticks; on failure it is removed below
                    // so no empty seat is left behind.
                    if (this.method_5873(seat, true)) {
                        VeladaGameManager.registerTemporaryEntity(seat, 72000);
                        this.method_5942().method_6340();
                        return;
                    }
                    seat.method_31472();
                }
            }
        }

        // Every idle NPC keeps facing a point 1.2 above the ring centre, even between wander
        // steps.
        class_2338 ringCenter = VeladaGameManager.getRingCenter();
        this.method_5988().method_20248(ringCenter.method_10263() + 0.5D,
            ringCenter.method_10264() + 1.2D,
            ringCenter.method_10260() + 0.5D);

        if (this.wanderCooldown > 0) {
            this.wanderCooldown--;
            return;
        }
        // The next wander decision comes 55 to 179 ticks later.
        this.wanderCooldown = 55 + this.method_59922().method_43048(125);
        // homePos is non-null here because the tick filled it before this method ran.
        double homeDistance = squaredHorizontalDistance(homePos.method_10263() + 0.5D, homePos.method_10260() + 0.5D);
        // Beyond about 1.45 blocks from the home centre the NPC walks back; otherwise it picks a
        // random point up to one block off the centre on each axis.
        if (homeDistance > 2.1D) {
            this.method_5942().method_6337(
                homePos.method_10263() + 0.5D,
                homePos.method_10264(),
                homePos.method_10260() + 0.5D,
                0.65D
            );
            return;
        }
        double targetX = homePos.method_10263() + 0.5D + (this.method_59922().method_43058() * 2.0D - 1.0D);
        double targetZ = homePos.method_10260() + 0.5D + (this.method_59922().method_43058() * 2.0D - 1.0D);
        this.method_5942().method_6337(targetX, homePos.method_10264(), targetZ, 0.55D);
    }

    private class_2338 findNearestGamingChair() {
        class_2338 origin = this.method_24515();
        class_2338 best = null;
        double bestDistance = Double.MAX_VALUE;
        // Scans 17 by 7 by 17 positions around the NPC, 2023 blocks per search.
        for (class_2338 pos : class_2338.method_10097(origin.method_10069(-8, -3, -8), origin.method_10069(8, 3, 8))) {
            class_2960 id = class_7923.field_41175.method_10221(this.method_37908().method_8320(pos).method_26204());
            if (!id.toString().equals("js_furniture_mod:black_gaming_chair")) continue;
            // A chair counts as taken if any entity that has passengers is within the expanded
            // box, which covers a seat stand another NPC rides.
            boolean occupied = !this.method_37908().method_8333(this, new class_238(pos).method_1009(0.45, 1.2, 0.45), class_1297::method_5782).isEmpty();
            if (occupied) continue;
            double distance = pos.method_10262(origin);
            // Strictly smaller wins, so among equally close chairs the first one scanned is kept.
            if (distance < bestDistance) {
                bestDistance = distance;
                best = pos.method_10062();
            }
        }
        return best;
    }

    private double squaredHorizontalDistance(double x, double z) {
        double dx = this.method_23317() - x;
        double dz = this.method_23321() - z;
        return dx * dx + dz * dz;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Outside an active fight, or for non-fighters, every hit is refused, so these NPCs cannot
        // be hurt.
        if (this.fightActive && this.variant.isFighter()) {
            class_1297 attacker = source.method_5529();

            // Solo se acepta daño que tenga un atacante.
            if (attacker == null) return false;

            boolean assignedOpponent = this.opponentUuid != null && this.opponentUuid.equals(attacker.method_5667());
            boolean playerInterference = attacker instanceof class_3222;

            // Solo el rival asignado o un jugador pueden dañar al luchador; un jugador
            // que intervenga en el combate pasa a ser el provocador prioritario.
            if (!assignedOpponent && !playerInterference) return false;

            // A player hit starts a 160-tick provocation and caps the attack cooldown at 5 ticks
            // for a quick answer; a player who is the assigned opponent is handled as a normal
            // hit.
            if (playerInterference && !assignedOpponent) {
                this.provokerUuid = attacker.method_5667();
                this.provokedTicks = 160;
                this.attackCooldown = Math.min(this.attackCooldown, 5);
            }
            return super.method_5643(source, amount);
        }
        return false;
    }

    @Override public boolean method_5974(double distanceSquared) { return false; }
    @Override public boolean method_17326() { return true; }

    @Override
    public void method_5652(class_2487 nbt) {
        // Only the home block is written, as three integers; fight, entrance and cooldown state is
        // not saved.
        super.method_5652(nbt);
        if (this.homePos != null) {
            nbt.method_10569("VeladaHomeX", this.homePos.method_10263());
            nbt.method_10569("VeladaHomeY", this.homePos.method_10264());
            nbt.method_10569("VeladaHomeZ", this.homePos.method_10260());
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Presence is checked through the X key only; the other two are read as they stand.
        if (nbt.method_10545("VeladaHomeX")) {
            this.homePos = new class_2338(nbt.method_10550("VeladaHomeX"), nbt.method_10550("VeladaHomeY"), nbt.method_10550("VeladaHomeZ"));
        }
        // A loaded NPC never resumes a fight, and reapplying the attributes also resets its health
        // to the variant's maximum, whatever health was saved.
        this.fightActive = false;
        this.opponentUuid = null;
        this.applyVariantAttributes();
    }
}
