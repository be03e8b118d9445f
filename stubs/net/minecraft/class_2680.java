// Stands in for the game's BlockState.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public record class_2680(class_2248 block, Map<class_2746, Boolean> values) {
    /**
     * Each call builds a new state instead of reusing the game's shared one, and an unknown
     * property is added where the game throws.
     */
    public class_2680 method_11657(class_2746 property, boolean value) {
        Map<class_2746, Boolean> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new class_2680(block, changed);
    }

    public boolean method_11654(class_2746 property) { return values.get(property); }
    public boolean method_27852(class_2248 block) { return this.block == block; }
    public class_2248 method_26204() { return block; }

    public String toString() { return block + "" + values; }
}
