// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.nbt;

public class NBTTagInt extends NBTBase.NBTPrimitive {
    private final int data;

    public NBTTagInt(int data) { this.data = data; }

    @Override
    public byte func_74732_a() { return 3; }

    @Override
    public NBTBase func_74737_b() { return new NBTTagInt(data); }

    @Override
    protected Number num() { return data; }

    @Override
    public String toString() { return data + ""; }
}
