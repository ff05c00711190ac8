/*
 * Food that restores 12 hunger at saturation 1.0 and is never used up. Right-click starts a
 * 32-tick eating action only when the player can eat. Finishing the action adds the food values on
 * the server and returns the same stack unchanged. The item always shows the enchantment glint.
 */
package de.rentatia.unordinaryextras.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemInfiniteSteak extends ItemFood {
    public ItemInfiniteSteak() {
        super(12, 1.0F, true);
        this.func_77655_b("infinite_steak");
        this.func_77625_d(64);
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // Passing false means eating only starts when the player is not full.
        if (player.func_71043_e(false)) {
            player.func_71008_a(stack, this.func_77626_a(stack));
        }
        return stack;
    }

    // Feeds the player without consuming the stack
    @Override
    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityPlayer playerIn) {
        if (!worldIn.field_72995_K) {
            // The hunger and saturation values come from the constructor's 12 and 1.0.
            playerIn.func_71024_bL().func_75122_a(this.func_150905_g(stack), this.func_150906_h(stack));
        }
        return stack;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        // 32 ticks of eating, the same duration the right-click handler passes in.
        return 32;
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.EAT;
    }

    @Override
    public boolean func_77636_d(ItemStack stack) {
        return true;
    }
}
