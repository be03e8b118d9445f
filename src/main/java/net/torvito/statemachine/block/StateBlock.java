/*
 * A state node block whose boolean property marks the state the machine currently sits in; while
 * set, it emits a full-strength signal. Using an item from the wrench tag records this position
 * and the item in the other hand on the wrench. Using that wrench on a second state block then
 * adds a transition from the first state to the clicked one for that item. A wrench carrying a
 * pending machine link instead connects that machine to the clicked state. Using any other item
 * prints the state's transitions to the player.
 */
package net.torvito.statemachine.block;

import java.util.Objects;

import net.torvito.statemachine.item.ModItems;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2487;
import net.minecraft.class_2503;
import net.minecraft.class_2520;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2960;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class StateBlock extends class_2237 {
    public static final class_2746 IS_CURRENT = class_2746.method_11825("current");
    public StateBlock(class_4970.class_2251 settings) {
        super(settings);
        // Placed blocks start as not current.
        this.method_9590(this.method_9564().method_11657(IS_CURRENT, false));
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new StateBlockEntity(pos, state);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // The property must be registered here, or every later call that sets IS_CURRENT on this
        // block's states would fail at runtime.
        builder.method_11667(IS_CURRENT);
    }

    @Override
    public boolean method_9506(class_2680 state) {
        return true;
    }

    @Override
    public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // Example: a current state gives 15 on every side, and any other state gives 0.
        return state.method_11654(IS_CURRENT) ? 15: 0;
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // All linking happens on the server; the client only reports success.
        if(world.method_8608()) return class_1269.field_5812;
        class_1799 stack = player.method_5998(hand);
        class_2487 nbt = stack.method_7969();
        // A pending start state takes priority: when both tags are present, component is non-null
        // and the machine-link branch is skipped.
        if(nbt != null && (nbt.method_10545(ModItems.START_STATE) || nbt.method_10545(ModItems.CREATE_STATE_MACHINE))) {
            class_2487 component = stack.method_7941(ModItems.START_STATE);
            if(component == null && stack.method_7969() != null) {
                // the wrench carries the position of a state machine waiting to be linked
                class_2520 createPosTag = nbt.method_10580(ModItems.CREATE_STATE_MACHINE);
                if(createPosTag != null && createPosTag instanceof class_2503 posLong) {
                    // The pending link is removed before the target is checked, so a failed link
                    // still clears it.
                    stack.method_7983(ModItems.CREATE_STATE_MACHINE);
                    class_2586 that = world.method_8321(class_2338.method_10092(posLong.method_10699()));
                    if(that instanceof StateMachineBlockEntity thatMachine) {
                        thatMachine.connectTo(pos);
                        // connectTo does not mark the new state, so the current flag is set here.
                        world.method_8501(pos, state.method_11657(IS_CURRENT, true));
                        return class_1269.field_5812;
                    }
                    return class_1269.field_5814;
                }
            }
            // component's pos is the source state recorded by the first wrench use; the block
            // clicked now becomes the target.
            class_2586 that = world.method_8321(class_2338.method_10092(component.method_10537("pos")));
            // Removed even when the source is no longer a state block, so the next wrench use
            // starts a new link.
            stack.method_7983(ModItems.START_STATE);
            if(that instanceof StateBlockEntity thatState) {
                // An empty other hand was stored as the air item, which addTransfer treats as the
                // default transition; clicking the source itself toggles a self-loop entry.
                thatState.addTransfer(
                        class_7923.field_41178.method_10223(new class_2960(component.method_10558("item"))),
                        pos
                );
                return class_1269.field_5812;
            }
            return class_1269.field_5814;
        }

        // Any item outside the wrench tag just lists the transitions, one chat line each.
        if(!stack.method_31573(ModItems.WRENCH_TAG)) {
            ((StateBlockEntity) Objects.requireNonNull(world.method_8321(pos))).displayTransitions().forEach(player::method_43496);
            return class_1269.field_5812;
        }
        // the item in the other hand selects the transition to start
        class_1268 oppositeHand = hand == class_1268.field_5808 ? class_1268.field_5810: class_1268.field_5808;
        // The other hand is read even when it is empty, so the stored item can be air.
        class_1792 item = player.method_5998(oppositeHand).method_7909();
        class_2487 newComponent = new class_2487();
        newComponent.method_10582("item", class_7923.field_41178.method_10221(item).toString());
        newComponent.method_10544("pos", pos.method_10063());
        stack.method_7959(ModItems.START_STATE, newComponent);
        return class_1269.field_5812;
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }
}
