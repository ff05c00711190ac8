// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IChatComponent;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;

public interface IMerchant {
    void func_70932_a_(EntityPlayer player);            // setCustomer

    EntityPlayer func_70931_l_();                       // getCustomer

    MerchantRecipeList func_70934_b(EntityPlayer player); // getRecipes

    void func_70930_a(MerchantRecipeList recipeList);   // setRecipes

    void func_70933_a(MerchantRecipe recipe);           // useRecipe

    void func_110297_a_(ItemStack stack);               // verifySellingItem

    IChatComponent func_145748_c_();                    // getDisplayName
}
