/*
 * Gives EntityFireTornado a renderer that draws nothing. The draw method is empty and no texture
 * is named, so the class only fills the render registration through Factory.
 */
package de.rentatia.unordinaryextras.entities;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class RenderFireTornado extends Render<EntityFireTornado> {
    public RenderFireTornado(RenderManager renderManager) {
        super(renderManager);
    }

    @Override
    public void func_76986_a(EntityFireTornado entity, double x, double y, double z, float entityYaw, float partialTicks) { }

    @Override
    protected ResourceLocation func_110775_a(EntityFireTornado entity) {
        // No texture is returned, since nothing is drawn.
        return null;
    }

    /**
     * Builds a new renderer on each createRenderFor call.
     */
    public static class Factory implements IRenderFactory<EntityFireTornado> {
        @Override
        public Render<? super EntityFireTornado> createRenderFor(RenderManager manager) {
            return new RenderFireTornado(manager);
        }
    }
}
