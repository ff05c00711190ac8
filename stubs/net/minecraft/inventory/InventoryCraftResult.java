// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

/** The one-slot result of a crafting grid; taking from it always takes the whole stack. */
public class InventoryCraftResult extends InventoryBasic {
    public InventoryCraftResult() {
        super("Result", false, 1);
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        return func_70304_b(index);
    }
}
