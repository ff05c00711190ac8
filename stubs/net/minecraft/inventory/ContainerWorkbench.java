// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

/** Slots: 0 result, 1-9 the 3x3 grid, 10-36 main inventory, 37-45 hotbar. */
public class ContainerWorkbench extends Container {
    public InventoryCrafting field_75162_e = new InventoryCrafting(this, 3, 3);
    public IInventory field_75160_f = new InventoryCraftResult();
    private final World field_75161_g;

    public ContainerWorkbench(InventoryPlayer playerInventory, World world, BlockPos pos) {
        this.field_75161_g = world;
        func_75146_a(new SlotCrafting(playerInventory.field_70458_d, field_75162_e, field_75160_f, 0, 124, 35));
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 3; x++) func_75146_a(new Slot(field_75162_e, x + y * 3, 30 + x * 18, 17 + y * 18));
        }
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 9; x++) func_75146_a(new Slot(playerInventory, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
        }
        for (int x = 0; x < 9; x++) func_75146_a(new Slot(playerInventory, x, 8 + x * 18, 142));
        func_75130_a(field_75162_e);
    }

    @Override
    public void func_75130_a(IInventory inventory) {
        field_75160_f.func_70299_a(0, CraftingManager.func_77594_a().func_82787_a(field_75162_e, field_75161_g));
    }

    /** Grid stacks go back to the player. */
    @Override
    public void func_75134_a(EntityPlayer player) {
        super.func_75134_a(player);
        // The game drops these grid stacks into the world, on the server side only.
        for (int i = 0; i < 9; i++) giveToPlayer(player, field_75162_e.func_70304_b(i));
    }

    /**
     * The game allows use only while the stored position still holds a crafting table within eight
     * blocks, but this stub ignores the position.
     */
    @Override
    public boolean func_75145_c(EntityPlayer player) { return true; }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        if (index == 0) return transferRange(player, index, 10, 46, true);
        if (index >= 10 && index < 37) return transferRange(player, index, 37, 46, false);
        if (index >= 37) return transferRange(player, index, 10, 37, false);
        return transferRange(player, index, 10, 46, false);
    }
}
