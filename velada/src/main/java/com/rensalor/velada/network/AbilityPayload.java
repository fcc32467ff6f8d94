/*
 * Client-to-server packet whose only content is an int. Its receiver in VeladaNetworking reads
 * just the sending player, not this value.
 */
package com.rensalor.velada.network;

import com.rensalor.velada.VeladaDelCraft;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record AbilityPayload(int ignored) implements class_8710 {
    public static final class_8710.class_9154<AbilityPayload> ID = new class_8710.class_9154<>(VeladaDelCraft.id("ability"));
    /**
     * Writes and reads the single int with class_9135.field_48550.
     */
    public static final class_9139<class_9129, AbilityPayload> CODEC =
            class_9139.method_56434(class_9135.field_48550, AbilityPayload::ignored, AbilityPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
