package com.rensalor.velada.block;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

/** The mondongo a long sneak leaves behind: a plain block built from the settings it is given. */
public class MondongoBlock extends class_2248 {
    public MondongoBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
