// Stand-in for Minecraft 1.21.1: Registry (class_2378), ids to values and back.
package net.minecraft;

public interface class_2378<T> extends Iterable<T> {
    class_2960 method_10221(T value);
    T method_10223(class_2960 id);
    void add(class_2960 id, T value);

    /**
     * A repeated id overwrites here; the game's registry throws.
     */
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) { registry.add(id, entry); return entry; }
}
