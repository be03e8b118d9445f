// Stands in for the game's Direction (down and up only).
package net.minecraft;

public enum class_2350 { field_11033, field_11036 }
