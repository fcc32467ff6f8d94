/*
 * Sound instance for the custom background loop, built in the field_15247 category at a fixed 0.72
 * volume and 1.0 pitch, with field_5446 set true and delay 0 so it repeats with no gap.
 */
package com.rensalor.velada.client;

import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

public final class LoopingBgmSound extends class_1101 {
    public LoopingBgmSound(class_3414 sound) {
        super(sound, class_3419.field_15247, class_5819.method_43047());
        this.field_5446 = true;
        this.field_5451 = 0;
        this.field_5442 = 0.72F;
        this.field_5441 = 1.0F;
        this.field_18936 = true;
        this.field_5440 = class_1113.class_1114.field_5478;
    }

    public void method_16896() {
        // No per-tick updates; the loop plays unchanged.
    }
}
