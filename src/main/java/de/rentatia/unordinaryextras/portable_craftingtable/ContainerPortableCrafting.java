/*
 * Gives a player a workbench-style crafting grid that needs no placed block, built on the player's
 * inventory and world at a fixed position. The access check always passes. On close, any stacks
 * left in the nine grid slots are dropped at the player and the grid is emptied.
 */
package de.rentatia.unordinaryextras.portable_craftingtable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ContainerWorkbench;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;

public class ContainerPortableCrafting extends ContainerWorkbench {
	
	public final EntityPlayer player;
	
	public ContainerPortableCrafting(EntityPlayer player){
		super(player.field_71071_by,player.field_70170_p,BlockPos.field_177992_a);
		
		this.player = player;
	}
	
	@Override
    public boolean func_75145_c(EntityPlayer playerIn)
    {
        // Returning true unconditionally keeps the container usable no matter where the player
        // stands relative to the fixed position.
        return true;
    }
	
	@Override
    public void func_75134_a(EntityPlayer playerIn)
    {
        super.func_75134_a(playerIn);
        for (int i = 0; i < 9; ++i)
        {
            ItemStack itemstack = this.field_75162_e.func_70301_a(i);

            if (itemstack != null)
            {
                playerIn.func_70099_a(itemstack, 0.0F); 
            }
        }

        this.field_75162_e.func_174888_l(); //clear
    }
	
}
