// Stands in for the game's NbtOps.
package net.minecraft;

import com.mojang.serialization.DynamicOps;

import java.util.Map;

public class class_2509 implements DynamicOps<class_2520> {
    public static final class_2509 field_11560 = new class_2509();

    /**
     * Only longs and strings are handled; any other value fails the String cast, while the game's
     * NbtOps makes a tag for each numeric type.
     */
    public class_2520 create(Object value) { return value instanceof Long l ? new class_2503(l) : new class_2519((String) value); }
    public Object read(class_2520 input) { return input instanceof class_2503 l ? l.value() : ((class_2519) input).value(); }

    public class_2520 mergeToMap(class_2520 prefix, Map<String, class_2520> entries) {
        class_2487 merged = prefix == null ? new class_2487() : ((class_2487) prefix).method_10553();
        merged.entries.putAll(entries);
        return merged;
    }

    public Map<String, class_2520> getMap(class_2520 input) { return ((class_2487) input).entries; }
}
