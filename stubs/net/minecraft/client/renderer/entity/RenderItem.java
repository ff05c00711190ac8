// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;

/** Item renderer: draws nothing, keeps the item model mesher. */
public class RenderItem {
    private final ItemModelMesher field_175059_m = new ItemModelMesher();

    public ItemModelMesher func_175037_a() { return field_175059_m; }

    public void func_180450_b(ItemStack stack, int x, int y) {}

    public void func_181564_a(ItemStack stack, ItemCameraTransforms.TransformType transform) {}
}
