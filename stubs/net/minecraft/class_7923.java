// Stands in for the game's Registries.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>(new class_2960("air"));
    public static final class_2378<class_1792> field_41178 = new class_2378<>(new class_2960("air"));
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>(null);

    static {
        // vanilla entries first, as in the game
        Object[] vanilla = {class_2246.field_10124, class_1802.field_8162};
    }
}
