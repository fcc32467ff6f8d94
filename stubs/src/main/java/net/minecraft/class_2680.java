// Stand-in for Minecraft 1.21.1: BlockState (class_2680), the state of a block in the world.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) { this.block = block; }

    public class_2248 method_26204() { return block; }
    /**
     * Prints the bare id; Minecraft prints Block{id} plus any properties.
     */
    @Override public String toString() { return class_7923.field_41175.method_10221(block).toString(); }
}
