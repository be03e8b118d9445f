// Stands in for the game's ServerChunkManager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3215 {
    public final List<class_2338> updated = new ArrayList<>();

    public void method_14128(class_2338 pos) { updated.add(pos); }
}
