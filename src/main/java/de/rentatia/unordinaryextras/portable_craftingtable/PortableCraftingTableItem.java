/*
 * Makes an item that, when used on the server side, opens GUI 1 with the player's position. The
 * same stack is handed back unchanged.
 */
package de.rentatia.unordinaryextras.portable_craftingtable;

import de.rentatia.unordinaryextras.UnordinaryExtras;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class PortableCraftingTableItem extends Item {

	public PortableCraftingTableItem() {
		this.func_77625_d(1);
		this.func_77655_b("portable_crafting_table");
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if (!world.field_72995_K) {
			// GUI id 1; the coordinates are not used by the crafting container.
			player.openGui(UnordinaryExtras.instance, 1, world, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v);
		}
		// Returning the same stack means using the item does not use it up.
		return stack;
	}
}
