// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public abstract class TileEntity {
    private static final Map<String, Class<? extends TileEntity>> nameToClassMap = new HashMap<String, Class<? extends TileEntity>>();
    private static final Map<Class<? extends TileEntity>, String> classToNameMap = new HashMap<Class<? extends TileEntity>, String>();

    /** worldObj */
    protected World field_145850_b;
    /** pos */
    protected BlockPos field_174879_c = BlockPos.field_177992_a;
    protected boolean field_145846_f;

    /** addMapping */
    public static void func_145826_a(Class<? extends TileEntity> cl, String id) {
        // Registering an id a second time silently replaces the earlier class here, whereas the
        // game rejects a duplicate id with an IllegalArgumentException.
        nameToClassMap.put(id, cl);
        classToNameMap.put(cl, id);
    }

    /** Host getter: the class registered under an id. */
    public static Class<? extends TileEntity> getRegisteredClass(String id) { return nameToClassMap.get(id); }

    /** createAndLoadEntity: a new tile entity of the saved id, read from the tag (null when unknown) */
    public static TileEntity func_145827_c(NBTTagCompound nbt) {
        Class<? extends TileEntity> cl = nameToClassMap.get(nbt.func_74779_i("id"));
        if (cl == null) return null;
        try {
            TileEntity te = cl.newInstance();
            te.func_145839_a(nbt);
            return te;
        } catch (ReflectiveOperationException e) {
            // A class that cannot be instantiated makes this stub throw, whereas the game logs the
            // failure and returns null.
            throw new RuntimeException(e);
        }
    }

    /** readFromNBT */
    public void func_145839_a(NBTTagCompound compound) {
        this.field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
    }

    /** writeToNBT */
    public void func_145841_b(NBTTagCompound compound) {
        String id = classToNameMap.get(getClass());
        // A class with no registered id is saved without an "id" tag here, whereas the game throws
        // a RuntimeException for the missing mapping.
        if (id != null) compound.func_74778_a("id", id);
        compound.func_74768_a("x", field_174879_c.func_177958_n());
        compound.func_74768_a("y", field_174879_c.func_177956_o());
        compound.func_74768_a("z", field_174879_c.func_177952_p());
    }

    /** markDirty */
    public void func_70296_d() {
    }

    /** getWorld */
    public World func_145831_w() { return field_145850_b; }

    /** setWorldObj */
    public void func_145834_a(World worldIn) { this.field_145850_b = worldIn; }

    /** getPos */
    public BlockPos func_174877_v() { return field_174879_c; }

    /** setPos */
    public void func_174878_a(BlockPos posIn) { this.field_174879_c = posIn; }

    /** isInvalid / invalidate / validate */
    public boolean func_145837_r() { return field_145846_f; }

    public void func_145843_s() { this.field_145846_f = true; }

    public void func_145829_t() { this.field_145846_f = false; }

    /** getDescriptionPacket */
    public Packet func_145844_m() { return null; }

    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
    }
}
