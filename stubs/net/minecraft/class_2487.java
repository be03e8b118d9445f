// Stands in for the game's NbtCompound.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    final Map<String, class_2520> entries = new LinkedHashMap<>();

    public boolean method_10545(String key) { return entries.containsKey(key); }
    public class_2520 method_10580(String key) { return entries.get(key); }
    public void method_10566(String key, class_2520 element) { entries.put(key, element); }
    public void method_10551(String key) { entries.remove(key); }
    public boolean method_33133() { return entries.isEmpty(); }
    /**
     * Here any stored number that is not a long gives 0, while the game's NbtCompound converts
     * every numeric tag to a long.
     */
    public long method_10537(String key) { return entries.get(key) instanceof class_2503 l ? l.value() : 0; }
    public void method_10544(String key, long value) { entries.put(key, new class_2503(value)); }
    public String method_10558(String key) { return entries.get(key) instanceof class_2519 s ? s.value() : ""; }
    public void method_10582(String key, String value) { entries.put(key, new class_2519(value)); }
    public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 compound ? compound : new class_2487(); }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        // Nested compounds are shared with the copy, unlike the game, which copies each element
        // deeply.
        copy.entries.putAll(entries);
        return copy;
    }

    public String toString() { return entries.toString(); }
}
