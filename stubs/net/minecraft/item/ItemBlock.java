// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

/** The item form of a block; using it on a face places the block. */
public class ItemBlock extends Item {
    protected final Block field_150939_a;

    public ItemBlock(Block block) {
        this.field_150939_a = block;
    }

    /** getBlock */
    public Block func_179223_d() { return field_150939_a; }

    @Override
    public String func_77658_a() { return field_150939_a.func_149739_a(); }

    @Override
    public String func_77667_c(ItemStack stack) { return field_150939_a.func_149739_a(); }

    /** Places the block in the clicked block when that is replaceable, else next to the clicked face. */
    @Override
    public boolean func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        if (!worldIn.func_180495_p(pos).func_177230_c().func_149688_o().func_76222_j()) pos = pos.func_177972_a(side);
        if (stack.field_77994_a == 0 || !worldIn.func_180495_p(pos).func_177230_c().func_149688_o().func_76222_j()) return false;
        worldIn.func_175656_a(pos, field_150939_a.func_176223_P());
        field_150939_a.func_180633_a(worldIn, pos, field_150939_a.func_176223_P(), playerIn, stack);
        --stack.field_77994_a;
        return true;
    }
}
