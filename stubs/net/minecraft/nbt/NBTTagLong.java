// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.nbt;

public class NBTTagLong extends NBTBase.NBTPrimitive {
    private final long data;

    public NBTTagLong(long data) { this.data = data; }

    @Override
    public byte func_74732_a() { return 4; }

    @Override
    public NBTBase func_74737_b() { return new NBTTagLong(data); }

    @Override
    protected Number num() { return data; }

    @Override
    public String toString() { return data + "L"; }
}
