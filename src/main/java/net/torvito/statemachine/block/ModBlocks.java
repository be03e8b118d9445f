/*
 * Registers the mod's two blocks, a block item for each, and one block entity type per block, all
 * under the MOD_NS namespace. The registrations run as static field initializers, so they happen
 * the first time the class is loaded, which calling init triggers. Field order matters: each block
 * entity type is built from a block field declared above it. init then adds the collected block
 * items to an item group and exposes the machine's one-slot storage to the item transfer API.
 */
package net.torvito.statemachine.block;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.transfer.v1.item.ItemStorage;
import net.torvito.statemachine.StateMachine;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public enum ModBlocks {
    /**
     * No constants: the enum only serves as a holder for static registrations.
     */
    ;

    /**
     * Filled by the block overload of register during static initialization and read by init, in
     * block declaration order.
     */
    private static final List<class_1792> ITEMS = new ArrayList<>();

    public static final class_2248 STATE_BLOCK = register("state_block", new StateBlock(class_4970.class_2251.method_9637().method_9618()));
    public static final class_2248 STATE_MACHINE_BLOCK = register("state_machine", new StateMachineBlock(class_4970.class_2251.method_9637().method_9618()));
    /**
     * Uses the same path as its block, but in the block entity registry, so both identifiers can
     * coexist.
     */
    public static final class_2591<StateBlockEntity> STATE_BLOCK_ENTITY = register("state_block", class_2591.class_2592.method_20528(StateBlockEntity::new, STATE_BLOCK).method_11034(null));
    public static final class_2591<StateMachineBlockEntity> STATE_MACHINE_BLOCK_ENTITY = register("state_machine", class_2591.class_2592.method_20528(StateMachineBlockEntity::new, STATE_MACHINE_BLOCK).method_11034(null));

    private static <T extends class_2248> T register(String path, T block) {
        class_2378.method_10230(class_7923.field_41175, class_2960.method_43902(StateMachine.MOD_NS, path), block);
        class_1747 item = new class_1747(block, new class_1792.class_1793());
        class_2378.method_10230(class_7923.field_41178, class_2960.method_43902(StateMachine.MOD_NS, path), item);
        ITEMS.add(item);
        return block;
    }
    
    private static <E extends class_2586> class_2591<E> register(String path, class_2591<E> blockEntityType) {
        class_2378.method_10230(class_7923.field_41181, class_2960.method_43902(StateMachine.MOD_NS, path), blockEntityType);
        return blockEntityType;
    }

    public static void init() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197)
                .register(
                        content ->
                                content.method_45423(
                                        ITEMS.stream().map(class_1799::new).toList()
                                )
                );
        // Every side gets the same storage, since getItemStorage ignores the direction.
        ItemStorage.SIDED.registerForBlockEntity(StateMachineBlockEntity::getItemStorage, STATE_MACHINE_BLOCK_ENTITY);
    }
}
