// Stands in for DataFixerUpper's Codec, with its MapCodec; a wrong input leaves no result.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

public record Codec<A>(Writer<A> writer, BiFunction<DynamicOps<Object>, Object, A> reader) {
    /**
     * STRING and LONG ignore the prefix they are given, while DataFixerUpper's primitive codecs
     * merge their value into it.
     */
    public static final Codec<String> STRING = new Codec<>((value, ops, prefix) -> ops.create(value), (ops, input) -> (String) ops.read(input));
    public static final Codec<Long> LONG = new Codec<>((value, ops, prefix) -> ops.create(value), (ops, input) -> (Long) ops.read(input));

    public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) { return DataResult.of(() -> (T) writer.write(input, (DynamicOps<Object>) ops, prefix)); }

    public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) { return DataResult.of(() -> new Pair<>(reader.apply((DynamicOps<Object>) ops, input), input)); }

    public <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return new Codec<>((value, ops, prefix) -> writer.write(from.apply(value), ops, prefix), (ops, input) -> to.apply(reader.apply(ops, input)));
    }

    public MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }

    // keys must encode as strings
    public static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return new Codec<>((map, ops, prefix) -> {
            Map<String, Object> entries = new LinkedHashMap<>();
            map.forEach((key, value) -> entries.put((String) ops.read(keyCodec.writer.write(key, ops, null)), valueCodec.writer.write(value, ops, null)));
            return ops.mergeToMap(prefix, entries);
        }, (ops, input) -> {
            Map<K, V> decoded = new LinkedHashMap<>();
            ops.getMap(input).forEach((key, value) -> decoded.put(keyCodec.reader.apply(ops, ops.create(key)), valueCodec.reader.apply(ops, value)));
            return decoded;
        });
    }

    public record MapCodec<A>(String name, Codec<A> codec) {
        public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }
    }

    public interface Writer<A> {
        Object write(A value, DynamicOps<Object> ops, Object prefix);
    }
}
