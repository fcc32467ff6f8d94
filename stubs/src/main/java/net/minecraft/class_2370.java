// Stand-in for Minecraft 1.21.1: SimpleRegistry (class_2370), kept in insertion order; with a default id it serves as a DefaultedRegistry.
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2370<T> implements class_7922<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new java.util.IdentityHashMap<>();
    private final class_2960 defaultId;

    public class_2370(String defaultId) { this.defaultId = defaultId == null ? null : class_2960.method_60654(defaultId); }

    @Override public void add(class_2960 id, T value) { byId.put(id, value); ids.put(value, id); }
    @Override public class_2960 method_10221(T value) { return ids.getOrDefault(value, defaultId); }
    /**
     * Null for unknown ids even with a default, where DefaultedRegistry returns the default entry.
     */
    @Override public T method_10223(class_2960 id) { return byId.get(id); }
    @Override public Iterator<T> iterator() { return byId.values().iterator(); }
}
