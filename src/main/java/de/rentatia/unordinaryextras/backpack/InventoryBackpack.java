/*
 * Holds a backpack stack's items in a fixed-size array while one container is open. The
 * constructor fills the array from the stack's saved Items list. The IInventory methods then read
 * and change only the array, and saveItems writes the array back as a new list. Until saveItems
 * runs, changes live only in this object, and the stack's saved list still holds the old contents.
 */
package de.rentatia.unordinaryextras.backpack;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;

/**
 * Inventory over the held backpack stack. The items are read from the stack's "Items" list when
 * built and only written back by saveItems, which ContainerBackpack calls on close.
 */
public class InventoryBackpack implements IInventory {
    /**
     * Kept so that saveItems writes into the same stack the items were read from.
     */
    private final ItemStack backpack;
    private final ItemStack[] inventory;

    public InventoryBackpack(ItemStack backpack, int size) {
        this.backpack = backpack;
        // size fixes the slot count; saved entries at or beyond it are skipped when reading.
        this.inventory = new ItemStack[size];
        if (backpack != null && backpack.func_77942_o()) {
            final NBTTagList items = backpack.func_77978_p().func_150295_c("Items", 10);
            for (int i = 0; i < items.func_74745_c(); ++i) {
                final NBTTagCompound item = items.func_150305_b(i);
                // Masking with 0xFF maps the stored byte onto 0 to 255, so -1 becomes 255. The
                // length check then drops it unless the inventory has more than 255 slots.
                final int slot = item.func_74771_c("Slot") & 0xFF;
                if (slot < this.inventory.length) this.inventory[slot] = ItemStack.func_77949_a(item);
            }
        }
    }

    // Writes the slots into the backpack's tag, keeping its other keys (IsLarge).
    public void saveItems() {
        // When func_77942_o is false, a new NBTTagCompound is set first, so that func_77978_p has
        // a compound to put the list into.
        if (!this.backpack.func_77942_o()) this.backpack.func_77982_d(new NBTTagCompound());
        // The list is built from scratch each time, so a slot emptied since loading leaves no
        // entry behind.
        final NBTTagList items = new NBTTagList();
        for (int i = 0; i < this.inventory.length; ++i) if (this.inventory[i] != null) {
            final NBTTagCompound item = new NBTTagCompound();
            // The byte cast stores slots above 127 as negative values, and the constructor's 0xFF
            // mask undoes this: slot 200 is saved as -56 and read back as 200.
            item.func_74774_a("Slot", (byte) i);
            this.inventory[i].func_77955_b(item);
            items.func_74742_a(item);
        }
        this.backpack.func_77978_p().func_74782_a("Items", items);
    }

    public ItemStack getBackpackStack() {
        return this.backpack;
    }

    @Override
    public int func_70302_i_() {
        return this.inventory.length;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return this.inventory[index];
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        if (this.inventory[index] == null) return null;
        ItemStack stack;
        // If count reaches the slot's whole stack, that stack object leaves the slot and is
        // returned. Otherwise func_77979_a is called on it and the slot keeps the stack.
        if (this.inventory[index].field_77994_a <= count) {
            stack = this.inventory[index];
            this.inventory[index] = null;
        } else {
            stack = this.inventory[index].func_77979_a(count);
        }
        this.func_70296_d();
        return stack;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        final ItemStack stack = this.inventory[index];
        // Unlike func_70298_a, this skips func_70296_d, which does nothing here anyway.
        this.inventory[index] = null;
        return stack;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        this.inventory[index] = stack;
        // Stacks above func_70297_j_ are cut down in place: a stack of 80 is stored as 64, and
        // this object keeps the other 16 nowhere.
        if (stack != null && stack.field_77994_a > this.func_70297_j_()) stack.field_77994_a = this.func_70297_j_();
        this.func_70296_d();
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    /**
     * Left empty because the stack's data changes only through saveItems.
     */
    @Override
    public void func_70296_d() {}

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }

    @Override
    public void func_174889_b(EntityPlayer player) {}

    @Override
    public void func_174886_c(EntityPlayer player) {}

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        // Every stack is allowed here; keeping backpacks out is done by SlotBackpack.
        return true;
    }

    @Override
    public int func_174887_a_(int id) {
        return 0;
    }

    @Override
    public void func_174885_b(int id, int value) {}

    @Override
    public int func_174890_g() {
        return 0;
    }

    @Override
    public void func_174888_l() {
        // Only the array is cleared; the saved list keeps its entries until saveItems runs.
        for (int i = 0; i < this.inventory.length; ++i) this.inventory[i] = null;
    }

    @Override
    public String func_70005_c_() {
        return "Backpack";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public IChatComponent func_145748_c_() {
        return new ChatComponentText(this.func_70005_c_());
    }
}
