/*
 * Declares the giver item the recipe consumes, registered under the name unbreakable_giver and
 * stackable only to one. It always shows the enchantment glint and adds one tooltip line: a
 * translated prefix, the character 7, then an instruction to craft it with a breakable item.
 */
package de.rentatia.unordinaryextras.unbreakable_remover;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

public class ItemUnbreakableGiver extends Item {

	public ItemUnbreakableGiver() {
		super();
		func_77655_b("unbreakable_giver");
		func_77625_d(1);
	}
	
	@Override
	public boolean func_77636_d(ItemStack stack) {
		return true;
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer playerIn, List tooltip, boolean advanced) {
		tooltip.add(StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "7Craft this with any breakable item together!");
	}
	
}
