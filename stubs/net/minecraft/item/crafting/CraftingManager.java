// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** The registered recipes; the first matching recipe crafts. */
public class CraftingManager {
    private static final CraftingManager field_77598_a = new CraftingManager();
    private final List<IRecipe> field_77597_b = new ArrayList<IRecipe>();

    /** getInstance */
    public static CraftingManager func_77594_a() { return field_77598_a; }

    /** getRecipeList */
    public List<IRecipe> func_77592_b() { return field_77597_b; }

    /** findMatchingRecipe: the result of the first matching recipe, else null */
    public ItemStack func_82787_a(InventoryCrafting inv, World worldIn) {
        for (IRecipe recipe : field_77597_b) {
            if (recipe.func_77569_a(inv, worldIn)) return recipe.func_77572_b(inv);
        }
        return null;
    }

    /** getRemainingItems: the matching recipe's, else each slot's container item */
    public ItemStack[] func_180303_b(InventoryCrafting inv, World worldIn) {
        for (IRecipe recipe : field_77597_b) {
            if (recipe.func_77569_a(inv, worldIn)) return recipe.func_179532_b(inv);
        }
        ItemStack[] remaining = new ItemStack[inv.func_70302_i_()];
        for (int i = 0; i < remaining.length; i++) {
            ItemStack stack = inv.func_70301_a(i);
            remaining[i] = stack == null ? null : stack.func_77973_b().getContainerItem(stack);
        }
        return remaining;
    }
}
