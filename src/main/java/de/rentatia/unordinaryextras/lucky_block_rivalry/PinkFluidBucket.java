/*
 * A bucket item built on the given block whose name override returns "item.pink_fluid_bucket" for
 * every stack, whatever its data.
 */
package de.rentatia.unordinaryextras.lucky_block_rivalry;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBucket;
import net.minecraft.item.ItemStack;

public class PinkFluidBucket extends ItemBucket {

    public PinkFluidBucket(Block block) {
        super(block);
        this.func_77625_d(1);
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return "item.pink_fluid_bucket";
    }
}
