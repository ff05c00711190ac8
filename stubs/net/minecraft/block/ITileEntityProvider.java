// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public interface ITileEntityProvider {
    /** createNewTileEntity */
    TileEntity func_149915_a(World worldIn, int meta);
}
