// Stands in for the game's NbtLong.
package net.minecraft;

public record class_2503(long value) implements class_2520 {
    public long method_10699() { return value; }

    public String toString() { return value + "L"; }
}
