// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.nbt;

public class NBTTagShort extends NBTBase.NBTPrimitive {
    private final short data;

    public NBTTagShort(short data) { this.data = data; }

    @Override
    public byte func_74732_a() { return 2; }

    @Override
    public NBTBase func_74737_b() { return new NBTTagShort(data); }

    @Override
    protected Number num() { return data; }

    @Override
    public String toString() { return data + "s"; }
}
