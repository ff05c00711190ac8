// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraftforge.fluids;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

/** A fluid block with a LEVEL property (0 = source). The stand-in does not let it flow. */
public class BlockFluidClassic extends Block {
    public static final PropertyInteger LEVEL = PropertyInteger.func_177719_a("level", 0, 15);

    protected final Fluid definedFluid;
    protected int quantaPerBlock = 8;

    public BlockFluidClassic(Fluid fluid, Material material) {
        super(material);
        this.definedFluid = fluid;
    }

    @Override
    protected BlockState func_180661_e() { return new BlockState(this, LEVEL); }

    public BlockFluidClassic setQuantaPerBlock(int quantaPerBlock) {
        this.quantaPerBlock = quantaPerBlock > 16 || quantaPerBlock < 1 ? 8 : quantaPerBlock;
        return this;
    }

    public int getQuantaPerBlock() { return quantaPerBlock; }

    public Fluid getFluid() { return definedFluid; }

    /** onBlockAdded: schedules the first update */
    @Override
    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
        worldIn.func_175684_a(pos, this, func_149738_a(worldIn));
    }

    /** updateTick: no flow in the stand-in */
    @Override
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
    }

    @Override
    public boolean func_149662_c() { return false; }
}
