// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.village;

import net.minecraft.item.ItemStack;

public class MerchantRecipe {
    private final ItemStack buy;
    private final ItemStack buyB;
    private final ItemStack sell;
    private int uses;
    private int maxUses = 7;

    public MerchantRecipe(ItemStack buy, ItemStack buyB, ItemStack sell) {
        this.buy = buy;
        this.buyB = buyB;
        this.sell = sell;
    }

    public MerchantRecipe(ItemStack buy, ItemStack buyB, ItemStack sell, int uses, int maxUses) {
        this(buy, buyB, sell);
        this.uses = uses;
        this.maxUses = maxUses;
    }

    public ItemStack func_77394_a() { return buy; }           // getItemToBuy

    public ItemStack func_77396_b() { return buyB; }          // getSecondItemToBuy

    public ItemStack func_77397_d() { return sell; }          // getItemToSell

    public int func_180321_e() { return uses; }               // getToolUses

    public int func_180320_f() { return maxUses; }            // getMaxTradeUses

    public void func_77399_f() { uses++; }                    // incrementToolUses
}
