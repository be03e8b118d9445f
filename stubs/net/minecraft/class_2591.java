// Stands in for the game's BlockEntityType.
package net.minecraft;

import java.util.function.BiFunction;

public record class_2591<T extends class_2586>(BiFunction<class_2338, class_2680, ? extends T> factory) {
    public T method_11032(class_2338 pos, class_2680 state) { return factory.apply(pos, state); }

    public record class_2592<T extends class_2586>(BiFunction<class_2338, class_2680, ? extends T> factory) {
        /**
         * The blocks are ignored, so no valid block set is kept as the game's BlockEntityType
         * does.
         */
        public static <T extends class_2586> class_2592<T> method_20528(BiFunction<class_2338, class_2680, ? extends T> factory, class_2248... blocks) { return new class_2592<>(factory); }
        public class_2591<T> method_11034(Object dataFixerType) { return new class_2591<>(factory); }
    }
}
