// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.IChatComponent;

public class InventoryBasic implements IInventory {
    private String title;
    private final boolean hasCustomName;
    private final ItemStack[] stacks;

    public InventoryBasic(String title, boolean customName, int slotCount) {
        this.title = title;
        this.hasCustomName = customName;
        this.stacks = new ItemStack[slotCount];
    }

    @Override
    public int func_70302_i_() { return stacks.length; }

    @Override
    public ItemStack func_70301_a(int index) {
        return index >= 0 && index < stacks.length ? stacks[index] : null;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        stacks[index] = stack;
        if (stack != null && stack.field_77994_a > func_70297_j_()) stack.field_77994_a = func_70297_j_();
        // The game's InventoryBasic notifies its change listeners here, but this stub inherits the
        // empty IInventory default.
        func_70296_d();
    }

    @Override
    public String func_70005_c_() { return title; }

    @Override
    public boolean func_145818_k_() { return hasCustomName; }

    @Override
    public IChatComponent func_145748_c_() {
        return hasCustomName ? new ChatComponentText(title) : new ChatComponentTranslation(title);
    }
}
