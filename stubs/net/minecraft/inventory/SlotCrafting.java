// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;

/** Result slot of a crafting grid: taking the result uses one of each grid stack, leaving the recipe's remaining items. */
public class SlotCrafting extends Slot {
    private final InventoryCrafting craftMatrix;

    public SlotCrafting(EntityPlayer player, InventoryCrafting craftMatrix, IInventory result, int index, int x, int y) {
        super(result, index, x, y);
        this.craftMatrix = craftMatrix;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) { return false; }

    @Override
    public void func_82870_a(EntityPlayer player, ItemStack stack) {
        ItemStack[] remaining = CraftingManager.func_77594_a().func_180303_b(craftMatrix, player.field_70170_p);
        for (int i = 0; i < remaining.length; i++) {
            if (craftMatrix.func_70301_a(i) != null) craftMatrix.func_70298_a(i, 1);
            if (remaining[i] == null) continue;
            if (craftMatrix.func_70301_a(i) == null) craftMatrix.func_70299_a(i, remaining[i]);
            else Container.giveToPlayer(player, remaining[i]);
        }
    }
}
