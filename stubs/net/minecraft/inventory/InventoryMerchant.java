// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.inventory;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;

/** Slots 0 and 1 take the payment, slot 2 shows what the matching trade sells. */
public class InventoryMerchant extends InventoryBasic {
    private final IMerchant field_70476_a;
    private final EntityPlayer field_70475_c;
    private MerchantRecipe field_70474_d;
    private int field_70473_e;

    /**
     * The game lets only the merchant's current customer use this inventory, but here the default
     * of true stays.
     */
    public InventoryMerchant(EntityPlayer player, IMerchant merchant) {
        super("mob.villager", false, 3);
        this.field_70475_c = player;
        this.field_70476_a = merchant;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        super.func_70299_a(index, stack);
        if (index != 2) func_70470_g();
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        if (index == 2) return func_70304_b(2);
        ItemStack taken = super.func_70298_a(index, count);
        func_70470_g();
        return taken;
    }

    public MerchantRecipe func_70468_h() { return field_70474_d; }

    public void func_70471_c(int index) {
        field_70473_e = index;
        func_70470_g();
    }

    /** Finds the trade the payment slots pay for (the selected one first) and shows what it sells. */
    public void func_70470_g() {
        field_70474_d = null;
        ItemStack a = func_70301_a(0), b = func_70301_a(1);
        if (a == null) { a = b; b = null; }
        MerchantRecipeList list = field_70476_a.func_70934_b(field_70475_c);
        if (a != null && list != null) {
            // With a trade selected past the first, the game tests only that trade and otherwise
            // scans every trade in order, but this stub tries the selected trade first and then
            // the rest.
            for (int k = -1; k < list.size() && field_70474_d == null; k++) {
                int i = k < 0 ? field_70473_e : k;
                if (i < 0 || i >= list.size()) continue;
                MerchantRecipe r = list.get(i);
                if (r.func_180321_e() < r.func_180320_f() && (pays(r, a, b) || b != null && pays(r, b, a))) field_70474_d = r;
            }
        }
        ItemStack sells = field_70474_d == null ? null : field_70474_d.func_77397_d().func_77946_l();
        super.func_70299_a(2, sells);
        field_70476_a.func_110297_a_(sells);
    }

    static boolean pays(MerchantRecipe r, ItemStack a, ItemStack b) {
        ItemStack buy2 = r.func_77396_b();
        return covers(a, r.func_77394_a()) && (buy2 == null ? b == null : covers(b, buy2));
    }

    private static boolean covers(ItemStack have, ItemStack need) {
        return have != null && have.func_77973_b() == need.func_77973_b() && have.func_77952_i() == need.func_77952_i()
                && have.field_77994_a >= need.field_77994_a;
    }
}
