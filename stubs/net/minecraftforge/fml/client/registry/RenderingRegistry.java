// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraftforge.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class RenderingRegistry {
    private static final Map<Class<?>, IRenderFactory<?>> factories = new HashMap<Class<?>, IRenderFactory<?>>();

    public static <T extends Entity> void registerEntityRenderingHandler(Class<T> entityClass, IRenderFactory<? super T> renderFactory) {
        factories.put(entityClass, renderFactory);
    }

    /** Host: the factory registered for exactly this entity class, or null. */
    public static IRenderFactory<?> getRenderFactory(Class<?> entityClass) {
        return factories.get(entityClass);
    }
}
