// Stands in for Fabric API's InventoryStorage, for one-slot inventories.
package net.fabricmc.fabric.api.transfer.v1.item;

import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.*;

public record InventoryStorage(class_1263 inventory) implements Storage<ItemVariant> {
    public static InventoryStorage of(class_1263 inventory, class_2350 side) { return new InventoryStorage(inventory); }
    public long insert(ItemVariant resource, long maxAmount, Transaction transaction) { return move(resource.getItem(), maxAmount, transaction); }
    public long extract(ItemVariant resource, long maxAmount, Transaction transaction) { return -move(resource.getItem(), -maxAmount, transaction); }

    // Moves up to amount items into slot 0, or out of it where amount is negative.
    private long move(class_1792 item, long amount, Transaction transaction) {
        class_1799 stack = inventory.method_5438(0);
        int count = (int) Math.max(Math.min(amount, item.method_7882() - stack.method_7947()), -stack.method_7947());
        if(count == 0 || !stack.method_7960() && !stack.method_31574(item)) return 0;
        // The slot changes at once, so a transaction that is never committed still keeps the
        // change, which Fabric API would roll back.
        inventory.method_5447(0, new class_1799(item, stack.method_7947() + count));
        transaction.afterCommit(inventory::method_5431);
        return count;
    }
}
