/*
 * Runs the machine: a one-slot inventory whose inserted item selects the next transition of the
 * state block at statePos. Setting a non-empty stack records its item in processing. The next tick
 * on the server asks the current state's entity where that item leads, clears the marker on the
 * old state, moves statePos and marks the new state. When no state entity is found, it sets the
 * machine's broken flag instead. StateBlock links the machine to a state through connectTo, and
 * the item transfer API reaches the slot through getItemStorage.
 */
package net.torvito.statemachine.block;

import net.fabricmc.fabric.api.transfer.v1.item.InventoryStorage;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_8181;

import org.jetbrains.annotations.Nullable;

public class StateMachineBlockEntity extends class_2586 implements class_8181 {
    /**
     * The single slot's stack; method_49274 and slot 0 of the inventory methods all read it.
     */
    private class_1799 held = class_1799.field_8037;
    /**
     * Item waiting for the next tick; air means no step is pending.
     */
    private class_1792 processing = class_1802.field_8162;
    @Nullable
    private class_2338 statePos = null;
    /**
     * Wraps this inventory for the transfer API; getItemStorage hands out this same instance for
     * every side.
     */
    private final InventoryStorage storage = InventoryStorage.of(this, null);

    public StateMachineBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlocks.STATE_MACHINE_BLOCK_ENTITY, pos, state);
    }

    public Storage<ItemVariant> getItemStorage(class_2350 direction) {
        return storage;
    }

    @Override
    public class_1799 method_49274()
    {
        return held;
    }

    private void markUpdate() {
        this.method_5431();
        if(this.field_11863 instanceof class_3218 serverWorld) {
            serverWorld.method_14178().method_14128(this.field_11867);
        }
    }

    @Override
    public void method_49275(class_1799 stack) {
        held = stack;
        // Emptying the slot leaves processing as it is, so a pending step still runs.
        if(!stack.method_31574(class_1802.field_8162)) processing = stack.method_7909();
        markUpdate();
    }

    public void tick() {
        // Example: state A maps stone to B; inserting stone sets processing, and this tick moves
        // statePos from A to B, unmarks A, marks B and clears the broken flag.
        if(processing.equals(class_1802.field_8162)) return;
        // Returns before clearing processing, so the step waits until a state is linked and the
        // call runs on the server.
        if(statePos == null || field_11863 == null || field_11863.field_9236) return;
        if(field_11863.method_8321(statePos) instanceof StateBlockEntity state) {
            class_2338 newPos = state.transfer(processing);
            // Cleared before the null check, so each inserted item triggers at most one step.
            processing = class_1802.field_8162;
            if(newPos == null) return;
            class_2680 oldBlockState = field_11863.method_8320(statePos);
            // When the target is the current state itself, as with the starting default, this
            // unmark is undone by the mark below.
            field_11863.method_8501(statePos, oldBlockState.method_11657(StateBlock.IS_CURRENT, false));
            statePos = newPos;
            markUpdate();
            if(field_11863.method_8321(statePos) instanceof StateBlockEntity) {
                class_2680 blockState = field_11863.method_8320(statePos);
                field_11863.method_8501(statePos, blockState.method_11657(StateBlock.IS_CURRENT, true));
                blockState = field_11863.method_8320(field_11867);
                field_11863.method_8501(field_11867, blockState.method_11657(StateMachineBlock.BROKEN, false));
            } else {
                class_2680 blockState = field_11863.method_8320(field_11867);
                field_11863.method_8501(field_11867, blockState.method_11657(StateMachineBlock.BROKEN, true));
            }
        } else {
            class_2680 blockState = field_11863.method_8320(field_11867);
            field_11863.method_8501(field_11867, blockState.method_11657(StateMachineBlock.BROKEN, true));
        }
    }

    /**
     * Replaces the link and clears the broken flag; the new state's current marker is set by the
     * caller in StateBlock.
     */
    public void connectTo(class_2338 statePos) {
        class_2338 original = this.statePos;
        this.statePos = statePos;
        if(field_11863 != null) {
            class_2680 blockState = field_11863.method_8320(field_11867);
            field_11863.method_8501(field_11867, blockState.method_11657(StateMachineBlock.BROKEN, false));
            if(original != null) {
                class_2680 thatBlockState = field_11863.method_8320(original);
                // The old position may hold another block by now, and setting IS_CURRENT on a
                // block without that property would fail.
                if(thatBlockState.method_27852(ModBlocks.STATE_BLOCK)) {
                    field_11863.method_8501(original, thatBlockState.method_11657(StateBlock.IS_CURRENT, false));
                }
            }
        }
        markUpdate();
    }

    @Nullable
    public class_2338 getStatePos() {
        return statePos;
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        // An empty stack and a missing link are left out, and method_11014 reads their absence
        // back as an empty stack and null.
        if(!held.method_7960()) nbt.method_10566("heldStack", held.method_7953(new class_2487()));
        if(statePos != null) nbt.method_10544("statePos", statePos.method_10063());
    }

    @Override
    public void method_11014(class_2487 nbt) {
        held = class_1799.method_7915(nbt.method_10562("heldStack"));
        statePos = nbt.method_10545("statePos") ? class_2338.method_10092(nbt.method_10537("statePos")) : null;
    }

    @Override
    public class_2487 method_16887() {
        class_2487 compoundTag = new class_2487();
        method_11007(compoundTag);
        return compoundTag;
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_1799 method_5438(int slot) {
        if (slot != 0) return null;
        return held;
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        if (slot != 0) return null;
        // Splits the held stack in place: the split-off part is returned and the remainder stays
        // in held.
        return held.method_7971(amount);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // Routes through method_49275 so an insert also updates processing and queues a sync.
        if (slot == 0) this.method_49275(stack);
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return class_1263.method_49105(this, player);
    }
}
