// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;

// Size, get and set are abstract; the rest have plain defaults an implementation may override.
public interface IInventory {
    int func_70302_i_();

    ItemStack func_70301_a(int index);

    void func_70299_a(int index, ItemStack stack);

    /** Takes up to count from the slot; the whole stack when count covers it. */
    default ItemStack func_70298_a(int index, int count) {
        ItemStack stack = func_70301_a(index);
        if (stack == null) return null;
        ItemStack taken;
        if (stack.field_77994_a <= count) {
            taken = stack;
            func_70299_a(index, null);
        } else {
            taken = stack.func_77979_a(count);
            func_70296_d();
        }
        return taken;
    }

    default ItemStack func_70304_b(int index) {
        ItemStack stack = func_70301_a(index);
        if (stack != null) func_70299_a(index, null);
        return stack;
    }

    default int func_70297_j_() { return 64; }

    default void func_70296_d() {}

    default boolean func_70300_a(EntityPlayer player) { return true; }

    default void func_174889_b(EntityPlayer player) {}

    default void func_174886_c(EntityPlayer player) {}

    default boolean func_94041_b(int index, ItemStack stack) { return true; }

    default int func_174887_a_(int id) { return 0; }

    default void func_174885_b(int id, int value) {}

    default int func_174890_g() { return 0; }

    default void func_174888_l() {
        for (int i = 0; i < func_70302_i_(); i++) func_70299_a(i, null);
    }

    default String func_70005_c_() { return "container.inventory"; }

    default boolean func_145818_k_() { return false; }

    default IChatComponent func_145748_c_() { return new ChatComponentText(func_70005_c_()); }
}
