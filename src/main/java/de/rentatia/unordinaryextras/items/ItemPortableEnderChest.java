/*
 * A glinting item that opens the player's own ender chest storage from anywhere when
 * right-clicked, and only on the server. The stack is never consumed.
 */
package de.rentatia.unordinaryextras.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemPortableEnderChest extends Item {

    public ItemPortableEnderChest() {
        this.func_77655_b("portable_ender_chest");
        this.func_77625_d(64);
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (!world.field_72995_K) {
            // The chest contents belong to the player, not the item, so any copy of the item opens
            // the same storage.
            player.func_71007_a(player.func_71005_bN());
        }
        return stack;
    }

    @Override
    public boolean func_77636_d(ItemStack stack) {
        return true;
    }
}
