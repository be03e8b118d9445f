// Stands in for the game's Inventory.
package net.minecraft;

/**
 * Declares fewer methods than the game's Inventory interface.
 */
public interface class_1263 {
    class_1799 method_5438(int slot);
    class_1799 method_5434(int slot, int amount);
    void method_5447(int slot, class_1799 stack);
    boolean method_5443(class_1657 player);
    void method_5431();

    static boolean method_49105(class_2586 blockEntity, class_1657 player) {
        return blockEntity.field_11863 != null && blockEntity.field_11863.method_8321(blockEntity.field_11867) == blockEntity
                && player.method_19538().method_1025(blockEntity.field_11867.method_46558()) <= 64;
    }
}
