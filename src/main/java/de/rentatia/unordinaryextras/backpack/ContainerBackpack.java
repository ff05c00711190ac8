/*
 * Builds the slot layout for a backpack held in the player's hand: backpack slots first, then the
 * player's main inventory, then the hotbar. Because of this order, low slot indices belong to the
 * backpack. The hotbar index selected at construction is remembered. On close, the contents are
 * saved and the resulting stack is written back to that index.
 */
package de.rentatia.unordinaryextras.backpack;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerBackpack extends Container {
    private final InventoryBackpack inventory;
    private final EntityPlayer player;
    private final int heldItemSlot;
    private final boolean isLarge;

    public ContainerBackpack(EntityPlayer player) {
        this.player = player;
        this.heldItemSlot = player.field_71071_by.field_70461_c;
        ItemStack heldItem = player.func_70694_bm();
        this.isLarge = ItemBackpack.isLargeBackpack(heldItem);
        this.inventory = new InventoryBackpack(heldItem, isLarge ? 54 : 27);

        // Add backpack slots
        int rows = isLarge ? 6 : 3;
        for(int y = 0; y < rows; y++) {
            for(int x = 0; x < 9; x++) {
                // Slots are numbered row by row as x + y * 9, so row 2, column 4 is index 22,
                // drawn at (8 + 72, 18 + 36) = (80, 54).
                this.func_75146_a(new SlotBackpack(inventory, x + y * 9, 8 + x * 18, 18 + y * 18));
            }
        }

        // Add player inventory slots
        int playerInventoryY = 17 + rows * 18 + (isLarge ? 14 : 15);

        // The main grid starts 86 pixels down for three rows (17 + 54 + 15) and 139 for six rows
        // (17 + 108 + 14).
        for(int y = 0; y < 3; y++) {
            for(int x = 0; x < 9; x++) {
                this.func_75146_a(new Slot(player.field_71071_by, x + y * 9 + 9, 8 + x * 18, playerInventoryY + y * 18));
            }
        }

        // Add hotbar slots with locked slot for backpack
        int hotbarY = playerInventoryY + 58;
        for(int x = 0; x < 9; x++) {
            if (x == heldItemSlot) {
                // Only the hotbar index remembered in heldItemSlot gets a LockedSlot; the other
                // eight hotbar positions are plain slots.
                this.func_75146_a(new LockedSlot(player.field_71071_by, x, 8 + x * 18, hotbarY));
            } else {
                this.func_75146_a(new Slot(player.field_71071_by, x, 8 + x * 18, hotbarY));
            }
        }
    }

    public boolean isLarge() {
        return isLarge;
    }

    @Override
    public void func_75134_a(EntityPlayer player) {
        super.func_75134_a(player);
        inventory.saveItems();
        // The stack goes back to the index remembered when the backpack was opened, not the hotbar
        // slot selected now, and only after saveItems has run.
        player.field_71071_by.func_70299_a(heldItemSlot, inventory.getBackpackStack());
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int slotIndex) {
        ItemStack originalStack = null;
        Slot slot = this.field_75151_b.get(slotIndex);
        
        if (slot != null && slot.func_75216_d()) {
            ItemStack stackInSlot = slot.func_75211_c();
            originalStack = stackInSlot.func_77946_l();
            
            int backpackEnd = inventory.func_70302_i_();
            // Indices below the backpack size are backpack slots. For example, with 27 slots,
            // index 5 merges into index 27 onward, filling from the end so the hotbar is tried
            // first, while index 40 merges into 0 to 26.
            if (slotIndex < backpackEnd) {
                // Moving from backpack to player inventory
                if (!this.func_75135_a(stackInSlot, backpackEnd, this.field_75151_b.size(), true)) {
                    return null;
                }
            } else {
                // Moving from player inventory to backpack
                if (!this.func_75135_a(stackInSlot, 0, backpackEnd, false)) {
                    return null;
                }
            }

            // A count of 0 means the whole stack moved, so the slot is emptied; otherwise the slot
            // is only marked as changed.
            if (stackInSlot.field_77994_a == 0) {
                slot.func_75215_d(null);
            } else {
                slot.func_75218_e();
            }

            // An unchanged count means nothing moved, and returning null ends the shift-click.
            if (stackInSlot.field_77994_a == originalStack.field_77994_a) {
                return null;
            }

            slot.func_82870_a(player, stackInSlot);
        }

        return originalStack;
    }

    @Override
    public boolean func_75145_c(EntityPlayer playerIn) {
        return true;
    }
}
