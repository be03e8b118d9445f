// Stands in for DataFixerUpper's DataResult.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Supplier;

public record DataResult<R>(Optional<R> result) {
    /**
     * Any RuntimeException, whatever its cause, is caught and gives an empty result with no error
     * message, while DataFixerUpper's error results carry a message.
     */
    static <R> DataResult<R> of(Supplier<R> value) {
        try {
            return new DataResult<>(Optional.of(value.get()));
        } catch(RuntimeException e) {
            return new DataResult<>(Optional.empty());
        }
    }
}
