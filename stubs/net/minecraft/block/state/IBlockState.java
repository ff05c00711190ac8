// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

public interface IBlockState {
    /** getBlock */
    Block func_177230_c();

    /** withProperty */
    IBlockState func_177226_a(IProperty property, Comparable value);

    /** getValue */
    Comparable func_177229_b(IProperty property);
}
