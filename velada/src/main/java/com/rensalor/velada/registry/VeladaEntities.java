/*
 * Builds and registers a living NPC entity type and a matching spawn egg item for every
 * VeladaVariant, and keeps both in enum-keyed maps that the accessors read. register() must run
 * before type(), egg() or allTypes() return anything for a variant. It loops over the variants
 * once, registering each type with its default attributes and then its egg, and afterwards hooks
 * an item group event that adds all eggs.
 */
package com.rensalor.velada.registry;

import com.rensalor.velada.VeladaDelCraft;
import com.rensalor.velada.entity.VeladaNpcEntity;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/** Registers one living entity type and one spawn egg per NPC variant. */
public final class VeladaEntities {
    /**
     * Filled only by register(), so get returns null for every variant until then; an EnumMap
     * iterates in the enum's declaration order.
     */
    private static final Map<VeladaVariant, class_1299<VeladaNpcEntity>> TYPES = new EnumMap<>(VeladaVariant.class);
    private static final Map<VeladaVariant, class_1826> EGGS = new EnumMap<>(VeladaVariant.class);

    private VeladaEntities() {
    }

    public static void register() {
        for (VeladaVariant variant : VeladaVariant.values()) {
            class_2960 entityId = VeladaDelCraft.id(variant.id());
            // The factory lambda captures the loop's variant, so every entity this type creates is
            // built with that variant, and the full id string is handed to the builder's final
            // call.
            class_1299<VeladaNpcEntity> entityType = class_2378.method_10230(
                    class_7923.field_41177,
                    entityId,
                    class_1299.class_1300.<VeladaNpcEntity>method_5903((type, world) -> new VeladaNpcEntity(type, world, variant), class_1311.field_17715)
                            .method_17687(0.6F, 1.8F)
                            .method_55687(1.62F)
                            .method_27299(96)
                            .method_27300(2)
                            .method_5905(entityId.toString()));
            TYPES.put(variant, entityType);
            // Default attributes come from createVeladaAttributes(), which takes no variant
            // argument.
            FabricDefaultAttributeRegistry.register(entityType, VeladaNpcEntity.createVeladaAttributes());

            // The egg path is the variant id plus "_spawn_egg", e.g. "plex_spawn_egg" for PLEX, so
            // two variants sharing an id would derive the same entity and egg ids.
            class_2960 eggId = VeladaDelCraft.id(variant.id() + "_spawn_egg");
            // The egg is constructed from the type registered just above, which is why the type
            // has to be created first.
            class_1826 spawnEgg = class_2378.method_10230(
                    class_7923.field_41178,
                    eggId,
                    new class_1826(entityType, variant.eggPrimary(), variant.eggSecondary(), new class_1792.class_1793()));
            EGGS.put(variant, spawnEgg);
        }

        // The listener reads EGGS when the event fires rather than now, and appends the eggs in
        // enum declaration order.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205).register(entries -> {
            for (VeladaVariant variant : VeladaVariant.values()) {
                entries.method_45421(EGGS.get(variant));
            }
        });
    }

    public static class_1299<VeladaNpcEntity> type(VeladaVariant variant) {
        return TYPES.get(variant);
    }

    public static class_1826 egg(VeladaVariant variant) {
        return EGGS.get(variant);
    }

    public static Map<VeladaVariant, class_1299<VeladaNpcEntity>> allTypes() {
        // Read-only view over TYPES, so callers cannot change the registered types through it.
        return Collections.unmodifiableMap(TYPES);
    }
}
