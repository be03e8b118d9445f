// Stands in for Fabric API's ItemGroupEvents, with its FabricItemGroupEntries.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.*;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public final class ItemGroupEvents {
    private static final Map<class_5321<class_1761>, Event<ModifyEntries>> EVENTS = new HashMap<>();

    public static Event<ModifyEntries> modifyEntriesEvent(class_5321<class_1761> tab) { return EVENTS.computeIfAbsent(tab, key -> new Event<>()); }

    public interface ModifyEntries {
        void modifyEntries(FabricItemGroupEntries entries);
    }

    public static class FabricItemGroupEntries {
        public final List<class_1799> stacks = new ArrayList<>();

        /**
         * Takes only an Item, where the game's method also accepts blocks and other
         * item-convertible values.
         */
        public void method_45421(class_1792 item) { stacks.add(new class_1799(item)); }
        public void method_45423(Collection<class_1799> stacks) { this.stacks.addAll(stacks); }
    }
}
