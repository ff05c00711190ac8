// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.crafting.CraftingManager;

/** Slots: 0 result, 1-4 the 2x2 grid, 5-8 armour (helmet first), 9-35 main inventory, 36-44 hotbar. */
public class ContainerPlayer extends Container {
    public InventoryCrafting field_75181_e = new InventoryCrafting(this, 2, 2);
    public IInventory field_75179_f = new InventoryCraftResult();
    public boolean field_75180_g;
    private final EntityPlayer field_82862_h;

    public ContainerPlayer(InventoryPlayer playerInventory, boolean localWorld, EntityPlayer player) {
        this.field_75180_g = localWorld;
        this.field_82862_h = player;
        func_75146_a(new SlotCrafting(player, field_75181_e, field_75179_f, 0, 144, 36));
        for (int y = 0; y < 2; y++) {
            for (int x = 0; x < 2; x++) func_75146_a(new Slot(field_75181_e, x + y * 2, 88 + x * 18, 26 + y * 18));
        }
        // The game's armour slots hold one item and take only armour that fits them, but these
        // plain slots accept any stack.
        for (int k = 0; k < 4; k++) func_75146_a(new Slot(playerInventory, 39 - k, 8, 8 + k * 18));
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 9; x++) func_75146_a(new Slot(playerInventory, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
        }
        for (int x = 0; x < 9; x++) func_75146_a(new Slot(playerInventory, x, 8 + x * 18, 142));
    }

    @Override
    public void func_75130_a(IInventory inventory) {
        field_75179_f.func_70299_a(0, CraftingManager.func_77594_a().func_82787_a(field_75181_e, field_82862_h.field_70170_p));
    }

    @Override
    public void func_75134_a(EntityPlayer player) {
        super.func_75134_a(player);
        // The game drops these grid stacks into the world and then clears the result slot.
        for (int i = 0; i < 4; i++) giveToPlayer(player, field_75181_e.func_70304_b(i));
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) { return true; }
}
