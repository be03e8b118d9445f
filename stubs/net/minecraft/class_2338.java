// Stands in for the game's BlockPos.
package net.minecraft;

import com.mojang.serialization.Codec;

public record class_2338(int x, int y, int z) {
    /**
     * This codec stores the packed long, while the game's BlockPos codec writes three ints.
     */
    public static final Codec<class_2338> field_25064 = Codec.LONG.xmap(class_2338::method_10092, class_2338::method_10063);

    public static class_2338 method_10092(long packed) { return new class_2338((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38)); }
    public long method_10063() { return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF); }
    public String method_23854() { return x + ", " + y + ", " + z; }
    public class_243 method_46558() { return new class_243(x + 0.5, y + 0.5, z + 0.5); }
}
