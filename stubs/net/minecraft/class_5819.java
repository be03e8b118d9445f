// Stands in for the game's Random.
package net.minecraft;

import java.util.Random;

public class class_5819 extends Random {
    public int method_43048(int bound) { return nextInt(bound); }
}
