/*
 * Mod entry point: on initialization it runs the item setup, then ModBlocks.init, whose first call
 * loads ModBlocks and so runs its static registrations.
 */
package net.torvito.statemachine;

import net.fabricmc.api.ModInitializer;
import net.torvito.statemachine.block.ModBlocks;
import net.torvito.statemachine.item.ModItems;

public class StateMachine implements ModInitializer {
    public static final String MOD_NS = "state-machine";

    @Override
    public void onInitialize() {
        ModItems.init();
        ModBlocks.init();
    }
}
