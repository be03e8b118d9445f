// Stands in for the game's World.
package net.minecraft;

import java.util.*;

public class class_1937 implements class_1922 {
    public final boolean field_9236;
    public final class_5819 field_9229 = new class_5819();
    public final List<class_2390> particles = new ArrayList<>();
    private final Map<class_2338, class_2680> states = new HashMap<>();
    public final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();

    public class_1937(boolean isClient) { field_9236 = isClient; }
    public boolean method_8608() { return field_9236; }
    public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, class_2246.field_10124.method_9564()); }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    /**
     * Sends no neighbour updates and always returns true, unlike the game's setBlockState.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        class_2680 old = method_8320(pos);
        states.put(pos, state);
        if(!old.method_27852(state.method_26204())) {
            blockEntities.remove(pos);
            class_2586 blockEntity = state.method_26204() instanceof class_2237 block ? block.method_10123(pos, state) : null;
            if(blockEntity != null) method_8438(blockEntity);
        }
        return true;
    }

    public void method_8438(class_2586 blockEntity) {
        blockEntity.method_31662(this);
        blockEntities.put(blockEntity.field_11867, blockEntity);
    }

    public void method_18471() {
        for(class_2586 blockEntity : List.copyOf(blockEntities.values())) {
            class_2680 state = method_8320(blockEntity.field_11867);
            class_5558 ticker = state.method_26204() instanceof class_2237 block ? block.method_31645(this, state, blockEntity.method_11017()) : null;
            if(ticker != null) ticker.tick(this, blockEntity.field_11867, state, blockEntity);
        }
    }

    /**
     * Every particle is recorded, on client and server worlds alike, where the game's World shows
     * particles only on the client.
     */
    public void method_8406(class_2390 particle, double x, double y, double z, double vx, double vy, double vz) { particles.add(particle); }
}
