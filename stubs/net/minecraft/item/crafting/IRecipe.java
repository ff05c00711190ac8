// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface IRecipe {
    /** matches */
    boolean func_77569_a(InventoryCrafting inv, World worldIn);

    /** getCraftingResult */
    ItemStack func_77572_b(InventoryCrafting inv);

    /** getRecipeSize */
    int func_77570_a();

    /** getRecipeOutput */
    ItemStack func_77571_b();

    /** getRemainingItems */
    ItemStack[] func_179532_b(InventoryCrafting inv);
}
