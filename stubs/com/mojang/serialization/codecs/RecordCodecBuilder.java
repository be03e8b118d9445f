// Stands in for DataFixerUpper's RecordCodecBuilder, for records of two fields.
package com.mojang.serialization.codecs;

import com.mojang.serialization.*;

import java.util.*;
import java.util.function.BiFunction;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(Codec.MapCodec<F> field, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }
    private void write(O value, DynamicOps<Object> ops, Map<String, Object> map) { map.put(field.name(), field.codec().writer().write(getter.apply(value), ops, null)); }
    private F read(DynamicOps<Object> ops, Object input) { return field.codec().reader().apply(ops, Objects.requireNonNull(ops.getMap(input).get(field.name()), "No key " + field.name())); }

    public static final class Instance<O> {
        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) { return new P2<>(first, second); }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
        /**
         * The Instance argument is ignored here, where DataFixerUpper builds the codec through it.
         */
        public Codec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            return new Codec<>((value, ops, prefix) -> {
                Map<String, Object> map = new LinkedHashMap<>();
                first.write(value, ops, map);
                second.write(value, ops, map);
                return ops.mergeToMap(prefix, map);
            }, (ops, input) -> constructor.apply(first.read(ops, input), second.read(ops, input)));
        }
    }
}
