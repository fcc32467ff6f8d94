package com.rensalor.velada.network;

import com.rensalor.velada.VeladaDelCraft;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Server-to-client packet naming a sound by its registry id string, together with volume and pitch
 * floats. VeladaNetworking.playClientSfx builds it from a sound object.
 */
public record SfxPayload(String soundId, float volume, float pitch) implements class_8710 {
    public static final class_8710.class_9154<SfxPayload> ID = new class_8710.class_9154<>(VeladaDelCraft.id("sfx"));
    /**
     * The three codec pairs must follow the record's component order, because SfxPayload::new
     * takes them by position.
     */
    public static final class_9139<class_9129, SfxPayload> CODEC =
            class_9139.method_56436(class_9135.field_48554, SfxPayload::soundId,
                    class_9135.field_48552, SfxPayload::volume,
                    class_9135.field_48552, SfxPayload::pitch,
                    SfxPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
