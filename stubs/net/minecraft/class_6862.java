// Stands in for the game's TagKey; item tags are read from data/<ns>/tags/items/<path>.json.
package net.minecraft;

import com.google.gson.*;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public record class_6862<T>(class_5321<? extends class_2378<T>> registry, class_2960 id) {
    private static final Map<class_2960, JsonArray> ITEM_TAGS = new HashMap<>();

    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) { return new class_6862<>(registry, id); }

    boolean contains(class_2960 entry) {
        // Each tag's list is read once and cached, and nested #tag or object entries never match,
        // unlike the game's tag loading.
        return ITEM_TAGS.computeIfAbsent(id, tag -> {
            InputStream in = class_6862.class.getResourceAsStream("/data/" + tag.namespace() + "/tags/items/" + tag.path() + ".json");
            return in == null ? new JsonArray() : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonArray("values");
        }).contains(new JsonPrimitive(entry.toString()));
    }
}
