// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** Slots: the chest's rows of nine first, then 27 main inventory slots and the 9 hotbar slots. */
public class ContainerChest extends Container {
    private final IInventory field_75155_e;
    private final int field_75154_f;

    public ContainerChest(IInventory playerInventory, IInventory chestInventory, EntityPlayer player) {
        this.field_75155_e = chestInventory;
        this.field_75154_f = chestInventory.func_70302_i_() / 9;
        chestInventory.func_174889_b(player);
        int offset = (field_75154_f - 4) * 18;
        for (int y = 0; y < field_75154_f; y++) {
            for (int x = 0; x < 9; x++) func_75146_a(new Slot(chestInventory, x + y * 9, 8 + x * 18, 18 + y * 18));
        }
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 9; x++) func_75146_a(new Slot(playerInventory, x + y * 9 + 9, 8 + x * 18, 103 + y * 18 + offset));
        }
        for (int x = 0; x < 9; x++) func_75146_a(new Slot(playerInventory, x, 8 + x * 18, 161 + offset));
    }

    public IInventory func_85151_d() { return field_75155_e; }

    @Override
    public boolean func_75145_c(EntityPlayer player) { return field_75155_e.func_70300_a(player); }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        int chestEnd = field_75154_f * 9;
        // Unlike the game's chest shift-click, both branches go through transferRange, which also
        // calls the slot's func_82870_a after merging; the game only clears the slot or marks it
        // changed.
        return index < chestEnd ? transferRange(player, index, chestEnd, field_75151_b.size(), true) : transferRange(player, index, 0, chestEnd, false);
    }

    @Override
    public void func_75134_a(EntityPlayer player) {
        super.func_75134_a(player);
        field_75155_e.func_174886_c(player);
    }
}
