/*
 * Lays out the gilding table's slots and routes stacks between them. The constructor adds the
 * three table slots first (item at 0, gold at 1, result at 2), then 27 main inventory slots and 9
 * hotbar slots, so container indices 3 to 38 belong to the player; func_82846_b depends on that
 * order when it picks target ranges. The two nested slot classes limit what goes into the gold and
 * result slots. Taking from the result slot spends one item from each input and has the table
 * recompute its output.
 */
package de.rentatia.unordinaryextras.gilt_table;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;

public class ContainerGildingTable extends Container {
    /**
     * The table whose three-slot inventory backs container slots 0 to 2; it is also asked whether
     * the player may keep using this container.
     */
    private TileEntityGildingTable tileEntity;

    public ContainerGildingTable(InventoryPlayer playerInv, TileEntityGildingTable tileEntity) {
        this.tileEntity = tileEntity;

        // Eingabeslot 1: Waffe/Werkzeug/Rüstung zum Vergolden
        this.func_75146_a(new Slot(tileEntity, 0, 27, 47));

        // Eingabeslot 2: nur Gold erlaubt
        this.func_75146_a(new SlotGoldGilding(tileEntity, 1, 76, 47));

        // Ausgabeslot
        this.func_75146_a(new SlotGildingResult(tileEntity, 2, 134, 47));

        // Spielerinventar
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 9; x++) {
                // Main rows use player inventory indices 9 to 35: x = 2, y = 1 gives index 20 at
                // pixel (44, 102). Indices 0 to 8 are left for the hotbar row below.
                this.func_75146_a(new Slot(playerInv, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
            }
        }

        // Hotbar
        for (int x = 0; x < 9; x++) {
            // Hotbar slots take player inventory indices 0 to 8 at y 142, below the last main row
            // at 84 + 2 * 18 = 120.
            this.func_75146_a(new Slot(playerInv, x, 8 + x * 18, 142));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        // TileEntityGildingTable.func_70300_a returns true for every player.
        return tileEntity.func_70300_a(player);
    }

    @Override
    public ItemStack func_82846_b(final EntityPlayer player, int index) {
        // Returns a copy of the stack as it was before the move, or null when the move fails or
        // the stack has no target; the copy is taken before stackInSlot is altered below.
        ItemStack originalStack = null; Slot slot = this.field_75151_b.get(index);
        if (slot != null && slot.func_75216_d()) {
            ItemStack stackInSlot = slot.func_75211_c();
            originalStack = stackInSlot.func_77946_l();
            // Index 2 is the result slot; its stack goes to container range 3 to 39, the player's
            // 36 slots, with the last argument true unlike the other branches.
            if (index == 2) {
                // Ausgabeslot entnommen
                if (!this.func_75135_a(stackInSlot, 3, 39, true)) return null; // ins Inventar des Spielers

                // The result slot's take handler runs only after a successful move, since a failed
                // move already returned, so no input is spent without the player getting the
                // result.
                slot.func_82870_a(player, stackInSlot);
            }
            else if (index < 2) {
                // Eingabeslots -> Spielerinventar
                if (!this.func_75135_a(stackInSlot, 3, 39, false)) return null;
            }
            else {
                // Spielerinventar & Hotbar => Eingabeslots
                final boolean isWeaponOrArmor = stackInSlot.func_77973_b() instanceof ItemSword || stackInSlot.func_77973_b() instanceof ItemArmor || stackInSlot.func_77973_b() instanceof ItemTool;
                final boolean isGold          = stackInSlot.func_77973_b() == Items.field_151043_k;

                // Swords, armor and tools go only to slot 0 and the item SlotGoldGilding accepts
                // only to slot 1; anything else returns null and stays where it is.
                if (isWeaponOrArmor) {
                    if (!this.func_75135_a(stackInSlot, 0, 1, false)) return null;
                }
                else if (isGold) {
                    if (!this.func_75135_a(stackInSlot, 1, 2, false)) return null;
                }
                else return null;
            }
            // An emptied source slot is cleared so no zero-size stack is left behind.
            if (stackInSlot.field_77994_a == 0) slot.func_75215_d(null);
            else slot.func_75218_e();
        }
        return originalStack;
    }

    /**
     * Ergebnis-Slot; die Entnahme verbraucht je ein Item aus beiden Eingabeslots.
     */
    private static class SlotGildingResult extends Slot {
        public SlotGildingResult(final IInventory inventory, final int index, final int x, final int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean func_82869_a(final EntityPlayer player) {
            return this.func_75216_d() && this.field_75224_c.func_70301_a(0) != null && this.field_75224_c.func_70301_a(1) != null; // nur entnehmbar, wenn beide Eingabeslots belegt sind
        }

        @Override
        public void func_82870_a(final EntityPlayer player, final ItemStack stack) {
            // Each func_70298_a call on the table removes one item and reruns updateOutput for
            // that input slot; the explicit updateOutput after super rebuilds the result from what
            // remains, so with one gold left the gold slot empties and the result becomes null.
            this.field_75224_c.func_70298_a(0, 1);
            this.field_75224_c.func_70298_a(1, 1);
            super.func_82870_a(player, stack);
            ((TileEntityGildingTable) this.field_75224_c).updateOutput();
        }

        @Override
        public boolean func_75214_a(final ItemStack stack) {
            return false; // Spieler dürfen nicht einsetzen
        }
    }

    // Innere Slot-Klasse, die nur Gold annimmt
    private static class SlotGoldGilding extends Slot {
        public SlotGoldGilding(final IInventory inventory, final int index, final int x, final int y) {
            super(inventory, index, x, y);
        }
        @Override
        public boolean func_75214_a(final ItemStack stack) {
            // Accepts only the item that updateOutput requires in table slot 1; null is rejected.
            if (stack != null && stack.func_77973_b() == Items.field_151043_k) return true;
            return false;
        }
    }
}
