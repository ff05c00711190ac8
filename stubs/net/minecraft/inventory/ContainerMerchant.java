// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.inventory;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** Slots: 0 and 1 payment, 2 the sold stack, 3-29 main inventory, 30-38 hotbar. */
public class ContainerMerchant extends Container {
    private final IMerchant field_75178_e;
    private final InventoryMerchant field_75176_f;

    /**
     * The world argument is ignored here, but the game keeps it so that closing the trade screen
     * returns the payment stacks only on the server side.
     */
    public ContainerMerchant(InventoryPlayer playerInventory, IMerchant merchant, World world) {
        this.field_75178_e = merchant;
        this.field_75176_f = new InventoryMerchant(playerInventory.field_70458_d, merchant);
        func_75146_a(new Slot(field_75176_f, 0, 36, 53));
        func_75146_a(new Slot(field_75176_f, 1, 62, 53));
        func_75146_a(new SlotMerchantResult(playerInventory.field_70458_d, merchant, field_75176_f, 2, 120, 53));
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 9; x++) func_75146_a(new Slot(playerInventory, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
        }
        for (int x = 0; x < 9; x++) func_75146_a(new Slot(playerInventory, x, 8 + x * 18, 142));
    }

    public InventoryMerchant func_75174_d() { return field_75176_f; }

    public IMerchant getMerchant() { return field_75178_e; }

    /** Selects which trade the payment is matched against first. */
    public void func_75175_c(int index) { field_75176_f.func_70471_c(index); }

    @Override
    public boolean func_75145_c(EntityPlayer player) { return field_75178_e.func_70931_l_() == player; }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        if (index == 2) return transferRange(player, index, 3, 39, true);
        if (index >= 3 && index < 30) return transferRange(player, index, 30, 39, false);
        if (index >= 30) return transferRange(player, index, 3, 30, false);
        return transferRange(player, index, 3, 39, false);
    }

    /** The payment slots go back to the player. */
    @Override
    public void func_75134_a(EntityPlayer player) {
        super.func_75134_a(player);
        field_75178_e.func_70932_a_(null);
        // The game drops these payment stacks into the world. This stub passes them to
        // giveToPlayer on either side.
        giveToPlayer(player, field_75176_f.func_70304_b(0));
        giveToPlayer(player, field_75176_f.func_70304_b(1));
    }
}
