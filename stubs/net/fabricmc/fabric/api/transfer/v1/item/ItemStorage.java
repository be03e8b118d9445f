// Stands in for Fabric API's ItemStorage, with its BlockApiLookup.
package net.fabricmc.fabric.api.transfer.v1.item;

import java.util.*;
import java.util.function.BiFunction;

import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.minecraft.*;

public final class ItemStorage {
    public static final BlockApiLookup<Storage<ItemVariant>, class_2350> SIDED = new BlockApiLookup<>();

    public static final class BlockApiLookup<A, C> {
        private final Map<class_2591<?>, BiFunction<class_2586, C, A>> providers = new HashMap<>();

        public <T extends class_2586> void registerForBlockEntity(BiFunction<? super T, C, A> provider, class_2591<T> type) {
            providers.put(type, (blockEntity, context) -> provider.apply((T) blockEntity, context));
        }

        /**
         * Only providers registered for block entity types are consulted, not Fabric API's block
         * or fallback providers.
         */
        public A find(class_1937 world, class_2338 pos, C context) {
            class_2586 blockEntity = world.method_8321(pos);
            return blockEntity == null ? null : providers.getOrDefault(blockEntity.method_11017(), (other, side) -> null).apply(blockEntity, context);
        }
    }
}
