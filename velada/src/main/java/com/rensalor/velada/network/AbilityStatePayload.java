package com.rensalor.velada.network;

import com.rensalor.velada.VeladaDelCraft;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Server-to-client packet carrying an ability cooldown, its maximum in ticks and a fighter string.
 * VeladaNetworking.syncAbility builds it and puts "" in place of a null fighter.
 */
public record AbilityStatePayload(int cooldownTicks, int maxCooldownTicks, String fighter) implements class_8710 {
    public static final class_8710.class_9154<AbilityStatePayload> ID = new class_8710.class_9154<>(VeladaDelCraft.id("ability_state"));
    /**
     * Fields are written and read in the order listed here, which must match the constructor,
     * since AbilityStatePayload::new receives them by position.
     */
    public static final class_9139<class_9129, AbilityStatePayload> CODEC =
            class_9139.method_56436(class_9135.field_48550, AbilityStatePayload::cooldownTicks,
                    class_9135.field_48550, AbilityStatePayload::maxCooldownTicks,
                    class_9135.field_48554, AbilityStatePayload::fighter,
                    AbilityStatePayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
