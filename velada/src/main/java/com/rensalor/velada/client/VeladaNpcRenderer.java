/*
 * Renders VeladaNpcEntity with a model built from the renderer context and takes each entity's
 * texture from its variant, so a new look needs only a variant with its texture, not changes here.
 */
package com.rensalor.velada.client;

import com.rensalor.velada.entity.VeladaNpcEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_927;

public final class VeladaNpcRenderer extends class_927<VeladaNpcEntity, class_591<VeladaNpcEntity>> {
    public VeladaNpcRenderer(class_5617.class_5618 context) {
        super(context, new class_591<>(context.method_32167(class_5602.field_27577), false), 0.5F);
    }

    @Override
    public class_2960 method_3931(VeladaNpcEntity entity) {
        return entity.getVariant().texture();
    }
}
