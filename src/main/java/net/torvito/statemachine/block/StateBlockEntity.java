/*
 * Stores one state's outgoing transitions: a map from item to the next state's position, plus a
 * default target for any unmapped item. StateBlock fills it through addTransfer, the machine
 * queries it through transfer, and displayTransitions renders it for players. Every change marks
 * the entity dirty and, on the server, queues a sync so clients receive the full NBT through the
 * update packet.
 */
package net.torvito.statemachine.block;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2520;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class StateBlockEntity extends class_2586 {
    private HashMap<class_1792, class_2338> transfer = new HashMap<>();
    /**
     * Field initializers run after the super constructor has set the position, so the default
     * starts as this state's own position, and an unmapped item leaves the machine where it is.
     */
    private class_2338 default_ = this.field_11867;
    /**
     * Serializes items by registry id and positions with the block position codec.
     */
    private static final Codec<Map<class_1792, class_2338>> CODEC = Codec.unboundedMap(
            class_7923.field_41178.method_39673(),
            class_2338.field_25064
    );

    public StateBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlocks.STATE_BLOCK_ENTITY, pos, state);
    }

    public void addTransfer(class_1792 item, class_2338 nextState) {
        // an empty hand sets the default transition
        if(item.equals(class_1802.field_8162)) {
            default_ = nextState;
            markUpdate();
            return;
        }
        // a transition back to this state toggles the entry
        if(nextState.equals(this.field_11867)) {
            // Example: stone with nextState equal to this position adds stone mapped to itself;
            // repeating the same click removes the entry again.
            if(!transfer.containsKey(item)) {
                transfer.put(item, nextState);
            } else {
                transfer.remove(item);
            }
            markUpdate();
            return;
        }
        // Any other target replaces an earlier entry for the same item.
        transfer.put(item, nextState);
        markUpdate();
    }

    @Nullable
    public class_2338 transfer(class_1792 item) {
        return transfer.getOrDefault(item, this.default_);
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        // result().get() throws if the codec reports an error, instead of writing a partial tag.
        class_2520 map = CODEC.encode(transfer, class_2509.field_11560, nbt).result().get();
        nbt.method_10566("transfer", map);
        nbt.method_10544("default", this.default_.method_10063());
    }

    @Override
    public void method_11014(class_2487 nbt) {
        // A missing or undecodable tag yields an empty map; the result is copied into a HashMap so
        // later put and remove calls work on a mutable map.
        transfer = CODEC.decode(class_2509.field_11560, nbt.method_10580("transfer"))
                .result()
                .map(Pair::getFirst)
                .map(HashMap::new)
                .orElseGet(HashMap::new);
        default_ = class_2338.method_10092(nbt.method_10537("default"));
    }

    private void markUpdate() {
        this.method_5431();
        if(this.field_11863 instanceof class_3218 serverWorld) {
            // Queues this position for a client sync, which sends the packet from method_38235
            // built from method_16887.
            serverWorld.method_14178().method_14128(this.field_11867);
        }
    }

    @Override
    public class_2487 method_16887() {
        class_2487 compoundTag = new class_2487();
        // Clients receive the same data as a save, so they see both transfer and default_.
        method_11007(compoundTag);
        return compoundTag;
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    /**
     * Example: an entry mapping an item to (1, 64, 2) renders as the item's name followed by " ->
     * 1, 64, 2"; entries follow HashMap order, and the default line always comes last.
     */
    public List<? extends class_2561> displayTransitions() {
        return Stream.concat(
                transfer.entrySet().stream()
                        .map(kv ->
                                kv.getKey().method_7848().method_27661()
                                        .method_27693(" -> ")
                                        .method_10852(class_2561.method_43470(kv.getValue()
                                                .method_23854()
                                        ))
                        ),
                Stream.of(class_2561.method_43469("statemachine.message.default", default_.method_23854()))
        ).toList();
    }
}
