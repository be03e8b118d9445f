// Stands in for Fabric API's Transaction; it undoes nothing.
package net.fabricmc.fabric.api.transfer.v1.transaction;

import java.util.ArrayList;
import java.util.List;

public final class Transaction implements AutoCloseable {
    private final List<Runnable> onCommit = new ArrayList<>();

    public static Transaction openOuter() { return new Transaction(); }
    public void afterCommit(Runnable action) { onCommit.add(action); }
    /**
     * commit can run twice and repeat every queued action, whereas Fabric API closes a transaction
     * on commit.
     */
    public void commit() { onCommit.forEach(Runnable::run); }
    public void close() { }
}
