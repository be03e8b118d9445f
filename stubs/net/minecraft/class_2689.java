// Stands in for the game's StateManager.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2689 {
    public static class class_2690<O, S> {
        final Map<class_2746, Boolean> values = new LinkedHashMap<>();

        // as in the game, a property starts true
        public class_2690<O, S> method_11667(class_2746... properties) {
            for(class_2746 property : properties) values.put(property, true);
            return this;
        }
    }
}
