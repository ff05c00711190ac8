// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.nbt;

public class NBTTagString extends NBTBase {
    private final String data;

    public NBTTagString() { this(""); }

    public NBTTagString(String data) {
        if (data == null) throw new IllegalArgumentException("Empty string not allowed");
        this.data = data;
    }

    @Override
    public byte func_74732_a() { return 8; }

    @Override
    public NBTBase func_74737_b() { return new NBTTagString(data); }

    @Override
    public boolean func_82582_d() { return data.isEmpty(); }

    @Override
    public String func_150285_a_() { return data; }

    /**
     * The game escapes only double quotes here, while this stub also doubles each backslash.
     */
    @Override
    public String toString() { return "\"" + data.replace("\\", "\\\\").replace("\"", "\\\"") + "\""; }

    @Override
    public boolean equals(Object o) { return o instanceof NBTTagString && data.equals(((NBTTagString) o).data); }

    @Override
    public int hashCode() { return data.hashCode(); }
}
