// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.inventory;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.village.MerchantRecipe;

/** Taking the sold stack pays the trade from the payment slots and tells the merchant (func_70933_a). */
public class SlotMerchantResult extends Slot {
    private final InventoryMerchant field_75233_a;
    private final IMerchant field_75231_d;

    public SlotMerchantResult(EntityPlayer player, IMerchant merchant, InventoryMerchant inventory, int index, int x, int y) {
        super(inventory, index, x, y);
        this.field_75231_d = merchant;
        this.field_75233_a = inventory;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) { return false; }

    @Override
    public void func_82870_a(EntityPlayer player, ItemStack stack) {
        MerchantRecipe r = field_75233_a.func_70468_h();
        if (r == null) return;
        ItemStack a = field_75233_a.func_70301_a(0), b = field_75233_a.func_70301_a(1);
        int first, second;
        if (InventoryMerchant.pays(r, a, b)) { first = 0; second = 1; }
        else if (InventoryMerchant.pays(r, b, a)) { first = 1; second = 0; }
        else return;
        // The game also counts a villager trade in the player's statistics and runs the sold
        // stack's crafting hook, but this stub does neither.
        field_75231_d.func_70933_a(r);
        pay(first, r.func_77394_a());
        if (r.func_77396_b() != null) pay(second, r.func_77396_b());
    }

    private void pay(int slot, ItemStack price) {
        ItemStack have = field_75233_a.func_70301_a(slot);
        have.field_77994_a -= price.field_77994_a;
        field_75233_a.func_70299_a(slot, have.field_77994_a > 0 ? have : null);
    }
}
