/*
 * Shows another inventory as a grid of read-only slots, nine to a row. The constructor adds one
 * slot per target index, and every slot refuses both taking and inserting items. The container's
 * own interaction check always passes, so it never closes itself on distance.
 */
package de.rentatia.unordinaryextras.inventory_watcher;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerInventoryWatcher extends Container {

    public ContainerInventoryWatcher(IInventory playerInventory, IInventory targetInventory) {
        for (int i = 0; i < targetInventory.func_70302_i_(); i++) {
            // Slot i sits in column i % 9 and row i / 9, 18 pixels apart; for example, i = 10
            // lands at x = 8 + 18 = 26, y = 18 + 18 = 36.
            func_75146_a(new Slot(targetInventory, i, 8 + i % 9 * 18, 18 + i / 9 * 18) {
                @Override
                public boolean func_82869_a(EntityPlayer playerIn) {
                    // Returning false for both take and insert turns the grid into a view only.
                    return false;
                }

                @Override
                public boolean func_75214_a(ItemStack stack) {
                    return false;
                }
            });
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer playerIn) {
        // No distance or ownership test, so the screen stays open however far the viewer moves.
        return true;
    }
}
