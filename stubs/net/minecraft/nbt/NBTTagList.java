// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

/** Tags of one type; the first appended tag fixes the type, tags of another type are ignored. */
public class NBTTagList extends NBTBase {
    private final List<NBTBase> tags = new ArrayList<NBTBase>();
    private byte type = 0;

    @Override
    public byte func_74732_a() { return 9; }

    /**
     * As in the game, a tag of another type is dropped, but here the game's logged warning is not
     * given.
     */
    public void func_74742_a(NBTBase tag) {
        if (type == 0) type = tag.func_74732_a();
        else if (type != tag.func_74732_a()) return;
        tags.add(tag);
    }

    public void func_150304_a(int index, NBTBase tag) {
        if (index >= 0 && index < tags.size() && (type == 0 || type == tag.func_74732_a())) tags.set(index, tag);
    }

    public NBTBase func_74744_a(int index) { return tags.remove(index); }

    /**
     * An index out of range gives null in this stub, unlike the game, which returns a new end tag.
     */
    public NBTBase func_179238_g(int index) { return index >= 0 && index < tags.size() ? tags.get(index) : null; }

    public NBTTagCompound func_150305_b(int index) {
        NBTBase tag = func_179238_g(index);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    public double func_150309_d(int index) {                        // getDoubleAt
        NBTBase tag = func_179238_g(index);
        return tag instanceof NBTTagDouble ? ((NBTTagDouble) tag).func_150286_g() : 0.0D;
    }

    public String func_150307_f(int index) {
        NBTBase tag = func_179238_g(index);
        return tag == null ? "" : tag.func_150285_a_();
    }

    public int func_74745_c() { return tags.size(); }

    /** Element type id (0 while empty and untyped). */
    public int func_150303_d() { return type; }

    @Override
    public boolean func_82582_d() { return tags.isEmpty(); }

    @Override
    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        copy.type = type;
        for (NBTBase tag : tags) copy.tags.add(tag.func_74737_b());
        return copy;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < tags.size(); i++) sb.append(i > 0 ? "," : "").append(tags.get(i));
        return sb.append(']').toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagList && type == ((NBTTagList) o).type && tags.equals(((NBTTagList) o).tags);
    }

    @Override
    public int hashCode() { return tags.hashCode() * 31 + type; }
}
