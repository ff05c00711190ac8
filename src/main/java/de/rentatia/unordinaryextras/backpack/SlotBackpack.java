package de.rentatia.unordinaryextras.backpack;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Backpack slot; a backpack cannot be put into another backpack.
 */
public class SlotBackpack extends Slot {
    public SlotBackpack(IInventory inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return stack != null && !(stack.func_77973_b() instanceof ItemBackpack);
    }
}
