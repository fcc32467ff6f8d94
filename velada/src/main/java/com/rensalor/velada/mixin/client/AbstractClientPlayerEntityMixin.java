/*
 * Swaps the texture in the skin data returned for the client's own player for the one chosen
 * through VeladaAbilityHud, and keeps the other components of the original result.
 */
package com.rensalor.velada.mixin.client;

import com.rensalor.velada.client.VeladaAbilityHud;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_742;
import net.minecraft.class_8685;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_742.class)
public abstract class AbstractClientPlayerEntityMixin {
    @Inject(method = "getSkinTextures", at = @At("RETURN"), cancellable = true)
    private void velada$useSelectedFighterSkin(CallbackInfoReturnable<class_8685> cir) {
        class_310 client = class_310.method_1551();
        // Only the entity that is the same object as client.field_1724 is changed; every other
        // player keeps its original skin data.
        if (client.field_1724 == null || client.field_1724 != (Object) this) return;

        class_2960 texture = VeladaAbilityHud.selectedSkinTexture();
        class_8685 original = cir.getReturnValue();
        // A null texture or a null original result leaves the return value untouched.
        if (texture == null || original == null) return;

        // The fifth component is always set to class_8685.class_7920.field_41123, whatever the
        // original held.
        cir.setReturnValue(new class_8685(
                texture,
                original.comp_1911(),
                original.comp_1627(),
                original.comp_1628(),
                class_8685.class_7920.field_41123,
                original.comp_1630()
        ));
    }
}
