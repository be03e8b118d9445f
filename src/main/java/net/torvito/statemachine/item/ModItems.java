/*
 * Registers the mod's tool item and adds it to a creative item group. It also holds the item-data
 * keys and the wrench tag that the client renderer reads.
 */
package net.torvito.statemachine.item;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.torvito.statemachine.StateMachine;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public enum ModItems {
    /**
     * The enum has no constants, so it is never instantiated and serves only as a holder for
     * static members.
     */
    ;
    public static final class_1792 STATE_MACHINE_TOOL = register("state_machine_tool", new class_1792(new class_1792.class_1793().method_7889(1)));

    /**
     * These two keys name the item data the client reads to draw state-machine lines.
     */
    public static final String CREATE_STATE_MACHINE = "create_state_machine";
    public static final String START_STATE = "start_state";

    /**
     * The tag uses the shared "c" namespace, so wrenches from other mods that join
     * "c:tools/wrench" also trigger the block-to-state line.
     */
    public static final class_6862<class_1792> WRENCH_TAG = class_6862.method_40092(class_7924.field_41197, class_2960.method_43902("c", "tools/wrench"));

    /**
     * Returns the registered item, so fields can be assigned in one expression during class
     * initialization.
     */
    public static <T extends class_1792> T register(String path, T item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_43902(StateMachine.MOD_NS, path), item);
    }

    public static void init() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(content->{
            content.method_45421(STATE_MACHINE_TOOL);
        });
    }
}
