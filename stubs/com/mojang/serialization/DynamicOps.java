// Stands in for DataFixerUpper's DynamicOps; a wrong input throws.
package com.mojang.serialization;

import java.util.Map;

public interface DynamicOps<T> {
    // value is a String or a Long
    T create(Object value);
    Object read(T input);

    // a null prefix merges into a new map
    T mergeToMap(T prefix, Map<String, T> entries);
    Map<String, T> getMap(T input);
}
