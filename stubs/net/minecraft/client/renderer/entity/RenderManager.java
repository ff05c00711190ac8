// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class RenderManager {
    /** View yaw and pitch. */
    public float field_78735_i;
    public float field_78732_j;
    private final Map<Class<?>, Render<?>> renderers = new HashMap<Class<?>, Render<?>>();

    /** The renderer for this entity's class, made once from the factory registered in RenderingRegistry; null when none. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> Render<T> func_78713_a(Entity entity) {
        Class<?> type = entity.getClass();
        if (!renderers.containsKey(type)) {
            IRenderFactory<?> factory = RenderingRegistry.getRenderFactory(type);
            renderers.put(type, factory == null ? null : factory.createRenderFor(this));
        }
        return (Render<T>) renderers.get(type);
    }
}
