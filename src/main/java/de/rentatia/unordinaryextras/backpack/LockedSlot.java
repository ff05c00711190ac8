package de.rentatia.unordinaryextras.backpack;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Hotbar slot holding the open backpack; nothing can be taken out or put in while it is open.
 */
public class LockedSlot extends Slot {
    public LockedSlot(IInventory inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    @Override
    public boolean func_82869_a(EntityPlayer player) {
        return false;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return false;
    }
}
