// Stands in for Fabric API's Storage.
package net.fabricmc.fabric.api.transfer.v1.storage;

import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;

/**
 * Declares only insert and extract of Fabric API's Storage methods.
 */
public interface Storage<T> {
    long insert(T resource, long maxAmount, Transaction transaction);
    long extract(T resource, long maxAmount, Transaction transaction);
}
