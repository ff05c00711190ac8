/*
 * Defines a shapeless two-ingredient recipe: exactly one unbreakable giver plus exactly one
 * damageable item not already flagged Unbreakable. Matching scans every grid slot and rejects
 * duplicates or non-damageable stacks early. The result copies the non-giver stack, resets its
 * damage and writes the Unbreakable NBT flag. The remaining-items array consumes both ingredients.
 */
package de.rentatia.unordinaryextras.unbreakable_remover;

import de.rentatia.unordinaryextras.UnordinaryExtras;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class CraftingUnbreakableRecipe implements IRecipe {

	@Override
	public boolean func_77569_a(InventoryCrafting crafting, World world) {
		boolean foundGiver=false;
		boolean foundTarget=false;
		for(int i=0; i < crafting.func_70302_i_();i++){
			ItemStack stack = crafting.func_70301_a(i);
			if(stack != null){
				if(stack.func_77973_b() == UnordinaryExtras.unbreakableGiver){
					if(foundGiver){ 
						return false; //There can only be one unbreakableGiver
					}else{
						foundGiver=true;
					}
				}else{
					if(!stack.func_77973_b().func_77645_m()){
						return false; //It must be damageable
					}else if(foundTarget){
						return false; //There can only be one damageable item
					}else{
						if(stack.func_77942_o()&&stack.func_77978_p().func_74767_n("Unbreakable")){
							return false; //It must not be Unbreakable
						}
						foundTarget = true;
					}
				}
				
			}
		}
		// Both flags are required, so an empty grid, a lone giver or a lone tool all fail.
		return foundGiver && foundTarget;
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting crafting) {
		ItemStack target = null;
		for(int i=0; i < crafting.func_70302_i_();i++){
			ItemStack stack = crafting.func_70301_a(i);
			// The result is only built after a match, so the first non-giver stack is the
			// damageable target.
			if(stack != null&&stack.func_77973_b() != UnordinaryExtras.unbreakableGiver){
				target = stack.func_77946_l();
				break;
			}
		}
		if(target != null){
			// Damage is set to 0, so a worn tool also comes out fully repaired.
			target.func_77964_b(0);
			// The compound has to exist before the flag is written below.
			if(!target.func_77942_o()){
				target.func_77982_d(new NBTTagCompound());
			}
			target.func_77978_p().func_74757_a("Unbreakable", true);
			return target;
		}
		return null;
	}

	@Override
	public int func_77570_a() {
		return 2;
	}

	@Override
	public ItemStack func_77571_b() {
		// The output depends on the input, so no fixed stack is offered here.
		return null;
	}
	
	public ItemStack[] func_179532_b(InventoryCrafting crafting){
		// A new array starts with every entry null, so nothing is returned to the grid.
		ItemStack[] remains = new ItemStack[crafting.func_70302_i_()];
		for(int i=0; i < remains.length;i++){
			ItemStack stack = crafting.func_70301_a(i);
			if(stack != null&&stack.func_77973_b() == UnordinaryExtras.unbreakableGiver){
				remains[i] = null;
			}
		}
		return remains;
	}

}
