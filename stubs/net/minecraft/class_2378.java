// Stands in for the game's Registry.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.*;

public class class_2378<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();
    private final class_2960 defaultId;

    public class_2378(class_2960 defaultId) { this.defaultId = defaultId; }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        // A repeated id quietly replaces the old entry, where the game's registry throws on a
        // duplicate key.
        registry.byId.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    public T method_10223(class_2960 id) { return byId.getOrDefault(id, defaultId == null ? null : byId.get(defaultId)); }
    public class_2960 method_10221(T entry) { return ids.getOrDefault(entry, defaultId); }
    public boolean method_10250(class_2960 id) { return byId.containsKey(id); }
    public Set<class_2960> method_10235() { return byId.keySet(); }
    public Codec<T> method_39673() { return Codec.STRING.xmap(id -> method_10223(new class_2960(id)), entry -> method_10221(entry).toString()); }
}
