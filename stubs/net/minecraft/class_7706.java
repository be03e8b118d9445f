// Stands in for the game's ItemGroups.
package net.minecraft;

/**
 * Holds only two of the game's item groups.
 */
public class class_7706 {
    public static final class_5321<class_1761> field_40197 = new class_5321<>(new class_2960("item_group"), new class_2960("functional_blocks"));
    public static final class_5321<class_1761> field_41060 = new class_5321<>(new class_2960("item_group"), new class_2960("tools_and_utilities"));
}
