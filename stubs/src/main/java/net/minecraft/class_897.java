// Stand-in for Minecraft 1.21.1: EntityRenderer (class_897); drawing asks it which texture an entity wears.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected class_897(class_5617.class_5618 context) { }

    public abstract class_2960 method_3931(T entity);
}
