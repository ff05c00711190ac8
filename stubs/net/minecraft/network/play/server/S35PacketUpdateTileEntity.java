// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.util.BlockPos;

/** Carries a tile entity's data to the client. */
public class S35PacketUpdateTileEntity implements Packet {
    private final BlockPos field_179824_a;
    private final int field_148859_d;
    private final NBTTagCompound field_148860_e;

    public S35PacketUpdateTileEntity(BlockPos pos, int type, NBTTagCompound nbt) {
        this.field_179824_a = pos;
        this.field_148859_d = type;
        this.field_148860_e = nbt;
    }

    /** getPos */
    public BlockPos func_179823_a() { return field_179824_a; }

    /** getTileEntityType */
    public int func_148853_f() { return field_148859_d; }

    /** getNbtCompound */
    public NBTTagCompound func_148857_g() { return field_148860_e; }
}
