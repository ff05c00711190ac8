/*
 * Draws the flying hammer as its item model, turned to face its direction of travel and flipped
 * while isReturning reports true. Everything happens inside one push and pop on GlStateManager:
 * translate, orient from the motion values, apply fixed turns and scale, bind
 * TextureMap.field_110575_b, then pass the stack to the item renderer.
 */
package de.rentatia.unordinaryextras.entities;

import de.rentatia.unordinaryextras.UnordinaryExtras;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;

public class RenderThorHammer extends Render<EntityThorHammer> {

    private final RenderItem itemRenderer;

    public RenderThorHammer(RenderManager renderManager) {
        super(renderManager);
        // The item renderer is fetched once at construction and reused every frame.
        this.itemRenderer = Minecraft.func_71410_x().func_175599_af();
        this.field_76989_e = 0.3F;
    }

    @Override
    public void func_76986_a(EntityThorHammer entity, double x, double y, double z, float entityYaw, float partialTicks) {
        // A new stack on each frame, with no tag data, so the model does not reflect the damage
        // the entity carries.
        ItemStack hammerItem = new ItemStack(UnordinaryExtras.thorHammer);

        GlStateManager.func_179094_E();
        // Position leicht anheben
        GlStateManager.func_179137_b(x, y + 0.2D, z);

        // Richtung berechnen
        Vec3 motion = new Vec3(entity.field_70159_w, entity.field_70181_x, entity.field_70179_y);
        // Uses the same yaw atan2(x, z) and pitch -asin(y) as the entity, here from the motion at
        // draw time. With zero motion both turns are skipped.
        if (motion.func_72433_c() > 0) {
            motion = motion.func_72432_b();

            // Yaw
            float yaw = (float)Math.toDegrees(Math.atan2(motion.field_72450_a, motion.field_72449_c));
            GlStateManager.func_179114_b(yaw, 0.0F, 1.0F, 0.0F);

            // Pitch
            float pitch = -(float)Math.toDegrees(Math.asin(motion.field_72448_b));
            GlStateManager.func_179114_b(pitch, 1.0F, 0.0F, 0.0F);
        }

        // Adds a half turn around Y on the way back.
        if (entity.isReturning()) GlStateManager.func_179114_b(180.0F, 0.0F, 1.0F, 0.0F);

        // Rotation 90° nach oben
        GlStateManager.func_179114_b(90.0F, 1.0F, 0.0F, 0.0F);
        // R90 nach Links
        GlStateManager.func_179114_b(90.0F, 0.0F, 1.0F, 0.0F);

        // Skalierung
        float scale = 1.5F;
        // Scaling comes after all turns, so it enlarges the model in its own turned frame by 1.5
        // on each axis.
        GlStateManager.func_179152_a(scale, scale, scale);

        // Hammer rendern
        Minecraft.func_71410_x().func_110434_K().func_110577_a(TextureMap.field_110575_b);
        itemRenderer.func_181564_a(hammerItem, ItemCameraTransforms.TransformType.FIXED);

        // Pops the matrix pushed at the start; every path through the method reaches it.
        GlStateManager.func_179121_F();
    }

    @Override
    protected ResourceLocation func_110775_a(EntityThorHammer entity) {
        return TextureMap.field_110575_b;
    }
}
