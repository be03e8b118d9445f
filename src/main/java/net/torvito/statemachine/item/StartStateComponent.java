/*
 * Pairs an item with a block position, and a record codec serializes them under the field names
 * "item" and "pos".
 */
package net.torvito.statemachine.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1792;
import net.minecraft.class_2338;
import net.minecraft.class_7923;

public record StartStateComponent(class_1792 item, class_2338 pos) {
    /**
     * Decoding fails unless both fields are present, and the item must resolve through the item
     * registry's codec.
     */
    public static final Codec<StartStateComponent> CODEC = RecordCodecBuilder.create(inst->{
        return inst.group(
            class_7923.field_41178.method_39673().fieldOf("item").forGetter(StartStateComponent::item),
            class_2338.field_25064.fieldOf("pos").forGetter(StartStateComponent::pos)
        ).apply(inst, StartStateComponent::new);
    });
}
