/*
 * Defines the machine block, which carries a BROKEN flag in its block state and keeps its data in
 * a StateMachineBlockEntity that it creates and ticks. A right click on the server with an item in
 * ModItems.WRENCH_TAG writes the machine's packed position into the held stack's NBT, so that a
 * later click on a state block can complete the link. Any other item is passed on untouched.
 */
package net.torvito.statemachine.block;

import net.torvito.statemachine.item.ModItems;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * A machine, BROKEN while no state block stands where it points.
 */
public class StateMachineBlock extends class_2237 {
    /**
     * The property must also be added in method_9515, or the with(BROKEN, false) call in the
     * constructor would fail, because the block would not have that property.
     */
    public static final class_2746 BROKEN = class_2746.method_11825("broken");
    public StateMachineBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(BROKEN, false));
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new StateMachineBlockEntity(pos, state);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(BROKEN);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // The lambda ignores the world, position and state it is given and only calls tick() on
        // the machine entity.
        return method_31618(type, ModBlocks.STATE_MACHINE_BLOCK_ENTITY, (tickWorld, pos, tickState, machine) -> machine.tick());
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // On a client world nothing is written, so only the server-side call stores the position.
        if(world.method_8608()) return class_1269.field_5812;
        class_1799 stack = player.method_5998(hand);
        if(!stack.method_31573(ModItems.WRENCH_TAG)) return class_1269.field_5811;
        // Kept on the wrench; the next state block clicked becomes this machine's state.
        stack.method_7948().method_10544(ModItems.CREATE_STATE_MACHINE, pos.method_10063());
        return class_1269.field_5812;
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }
}
