/*
 * Gives EntityIceTornado a renderer that draws nothing. The tornado is seen only through the
 * particles its own tick spawns, and its shouldRenderInPass already returns false.
 */
package de.rentatia.unordinaryextras.entities;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class RenderIceTornado extends Render<EntityIceTornado> {
    public RenderIceTornado(RenderManager renderManager) {
        super(renderManager);
    }

    @Override
    public void func_76986_a(EntityIceTornado tornado, double x, double y, double z, float yaw, float partialTicks) { }

    @Override
    protected ResourceLocation func_110775_a(EntityIceTornado entity) {
        // No texture, as nothing is drawn.
        return null;
    }

    /**
     * Builds a new instance on each createRenderFor call.
     */
    public static class Factory implements IRenderFactory<EntityIceTornado> {
        @Override
        public Render<? super EntityIceTornado> createRenderFor(RenderManager manager) {
            return new RenderIceTornado(manager);
        }
    }
}
