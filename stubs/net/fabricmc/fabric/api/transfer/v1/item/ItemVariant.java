// Stands in for Fabric API's ItemVariant.
package net.fabricmc.fabric.api.transfer.v1.item;

import net.minecraft.class_1792;

public record ItemVariant(class_1792 getItem) {
    public static ItemVariant of(class_1792 item) { return new ItemVariant(item); }
}
