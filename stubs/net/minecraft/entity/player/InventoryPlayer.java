// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.IChatComponent;

/** Slots 0-35 main (0-8 hotbar), 36-39 armour (36 boots ... 39 helmet); plus the cursor stack. */
public class InventoryPlayer implements net.minecraft.inventory.IInventory {
    public ItemStack[] field_70462_a = new ItemStack[36];            // mainInventory
    public ItemStack[] field_70460_b = new ItemStack[4];             // armorInventory
    public int field_70461_c;                                        // currentItem
    public EntityPlayer field_70458_d;                               // player
    private ItemStack itemStack;                                     // held by the cursor

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
    }

    /** getCurrentItem: the selected hotbar stack. */
    public ItemStack func_70448_g() {
        return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a[field_70461_c] : null;
    }

    public ItemStack func_70445_o() {                                // getItemStack (cursor)
        return itemStack;
    }

    public void func_70437_b(ItemStack stack) {                      // setItemStack (cursor)
        itemStack = stack;
    }

    /**
     * addItemStackToInventory: merges into equal stacks of the main inventory, then fills the first
     * empty slot. The stack's count drops by what was taken; false when nothing fits.
     */
    public boolean func_70441_a(ItemStack stack) {
        // Unlike the game, a damaged stack does not go straight to an empty slot, and a creative
        // player's leftover is not emptied with true returned.
        if (stack == null || stack.field_77994_a <= 0) return false;
        int before = stack.field_77994_a;
        for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
            ItemStack s = field_70462_a[i];
            if (s != null && s.func_77973_b() == stack.func_77973_b() && s.func_77952_i() == stack.func_77952_i()
                    && ItemStack.func_77970_a(s, stack)) {
                int room = Math.min(s.func_77976_d(), func_70297_j_()) - s.field_77994_a;
                int moved = Math.min(room, stack.field_77994_a);
                if (moved > 0) {
                    s.field_77994_a += moved;
                    stack.field_77994_a -= moved;
                }
            }
        }
        for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
            if (field_70462_a[i] == null) {
                // The whole remainder goes into one slot, even past the stack limit, where the
                // game caps each slot and carries the rest on.
                field_70462_a[i] = stack.func_77946_l();
                stack.field_77994_a = 0;
            }
        }
        return stack.field_77994_a < before;
    }

    @Override
    public int func_70302_i_() {
        return field_70462_a.length + field_70460_b.length;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        if (index < 0) return null;
        if (index < field_70462_a.length) return field_70462_a[index];
        index -= field_70462_a.length;
        return index < field_70460_b.length ? field_70460_b[index] : null;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        if (index < 0) return;
        if (index < field_70462_a.length) field_70462_a[index] = stack;
        else if (index - field_70462_a.length < field_70460_b.length) field_70460_b[index - field_70462_a.length] = stack;
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack s = func_70301_a(index);
        if (s == null) return null;
        if (s.field_77994_a <= count) {
            func_70299_a(index, null);
            return s;
        }
        return s.func_77979_a(count);
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack s = func_70301_a(index);
        func_70299_a(index, null);
        return s;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    /**
     * Empty here, while the game's markDirty sets its inventory-changed flag.
     */
    @Override
    public void func_70296_d() {
    }

    /**
     * Only checks that the owner is alive; the game also requires the given player within 8 blocks
     * (squared distance 64).
     */
    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return !field_70458_d.field_70128_L;
    }

    @Override
    public void func_174889_b(EntityPlayer player) {
    }

    @Override
    public void func_174886_c(EntityPlayer player) {
    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        return true;
    }

    @Override
    public int func_174887_a_(int id) {
        return 0;
    }

    @Override
    public void func_174885_b(int id, int value) {
    }

    @Override
    public int func_174890_g() {
        return 0;
    }

    @Override
    public void func_174888_l() {
        java.util.Arrays.fill(field_70462_a, null);
        java.util.Arrays.fill(field_70460_b, null);
    }

    @Override
    public String func_70005_c_() {
        return "container.inventory";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public IChatComponent func_145748_c_() {
        return new ChatComponentTranslation(func_70005_c_());
    }
}
