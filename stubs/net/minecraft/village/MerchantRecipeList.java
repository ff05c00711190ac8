// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.village;

import net.minecraft.item.ItemStack;

public class MerchantRecipeList extends java.util.ArrayList<MerchantRecipe> {

    /** canRecipeBeUsed: the recipe (the given index first) whose inputs the two stacks pay for, or null. */
    public MerchantRecipe func_180491_a(ItemStack in1, ItemStack in2, int index) {
        if (index >= 0 && index < size()) {
            return pays(get(index), in1, in2) ? get(index) : null;
        }
        for (MerchantRecipe r : this) {
            if (pays(r, in1, in2)) return r;
        }
        return null;
    }

    private static boolean pays(MerchantRecipe r, ItemStack in1, ItemStack in2) {
        return covers(r.func_77394_a(), in1) && (r.func_77396_b() == null ? in2 == null : covers(r.func_77396_b(), in2));
    }

    private static boolean covers(ItemStack need, ItemStack have) {
        return have != null && have.func_77973_b() == need.func_77973_b()
                && have.func_77952_i() == need.func_77952_i() && have.field_77994_a >= need.field_77994_a;
    }
}
