// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.village;

public class MerchantRecipeList extends java.util.ArrayList<MerchantRecipe> {
}
