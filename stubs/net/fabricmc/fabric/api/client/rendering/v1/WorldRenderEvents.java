// Stands in for Fabric API's WorldRenderEvents, with its WorldRenderContext.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1937;

public final class WorldRenderEvents {
    public static final Event<AfterTranslucent> AFTER_TRANSLUCENT = new Event<>();

    public interface AfterTranslucent {
        void afterTranslucent(WorldRenderContext context);
    }

    /**
     * Gives only the world, where Fabric API's context also gives the camera, matrix stack and
     * tick delta.
     */
    public interface WorldRenderContext {
        class_1937 world();
    }
}
