/*
 * Defines a block that creates a new TileEntityGildingTable each time one is requested. When the
 * block is right-clicked on the server, it asks the mod to open GUI 0 at the block's own
 * coordinates.
 */
package de.rentatia.unordinaryextras.gilt_table;

import de.rentatia.unordinaryextras.UnordinaryExtras;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

/**
 * The gilding table block. It holds a TileEntityGildingTable and opens GUI id 0 at its own
 * position when right-clicked.
 */
public class BlockGildingTable extends Block implements ITileEntityProvider {

    public BlockGildingTable() {
        super(Material.field_151576_e);
        this.func_149663_c("gilding_table");
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        // A new tile entity on every call, so no two tables share state.
        return new TileEntityGildingTable();
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumFacing side, float hitX, float hitY, float hitZ) {
        // The GUI is requested only where field_72995_K is false, so the open happens once, not on
        // both sides. The method still returns true on both sides.
        if (!world.field_72995_K) {
            player.openGui(UnordinaryExtras.instance, 0, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        return true;
    }
}
