// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Named tags; getters give 0, "" or an empty tag when the key is missing or of another type. */
public class NBTTagCompound extends NBTBase {
    /**
     * A linked map keeps keys in the order they were first set, so the key set and the text form
     * follow that order, while the game's compound uses a hash map with no set order.
     */
    private final Map<String, NBTBase> tags = new LinkedHashMap<String, NBTBase>();

    @Override
    public byte func_74732_a() { return 10; }

    public Set<String> func_150296_c() { return tags.keySet(); }

    public void func_74782_a(String key, NBTBase value) { tags.put(key, value); }
    public void func_74774_a(String key, byte value) { tags.put(key, new NBTTagByte(value)); }
    public void func_74777_a(String key, short value) { tags.put(key, new NBTTagShort(value)); }
    public void func_74768_a(String key, int value) { tags.put(key, new NBTTagInt(value)); }
    public void func_74772_a(String key, long value) { tags.put(key, new NBTTagLong(value)); }
    public void func_74776_a(String key, float value) { tags.put(key, new NBTTagFloat(value)); }
    public void func_74780_a(String key, double value) { tags.put(key, new NBTTagDouble(value)); }
    public void func_74778_a(String key, String value) { tags.put(key, new NBTTagString(value)); }
    public void func_74773_a(String key, byte[] value) { tags.put(key, new NBTTagByteArray(value)); }
    public void func_74783_a(String key, int[] value) { tags.put(key, new NBTTagIntArray(value)); }
    public void func_74757_a(String key, boolean value) { func_74774_a(key, (byte) (value ? 1 : 0)); }

    public NBTBase func_74781_a(String key) { return tags.get(key); }

    /** Type id of the key's tag, 0 when missing. */
    public byte func_150299_b(String key) {
        NBTBase tag = tags.get(key);
        return tag == null ? 0 : tag.func_74732_a();
    }

    public boolean func_74764_b(String key) { return tags.containsKey(key); }

    /** Has a tag of the type; 99 accepts any number. */
    public boolean func_150297_b(String key, int type) {
        int id = func_150299_b(key);
        return id == type || type == 99 && id >= 1 && id <= 6;
    }

    private NBTBase.NBTPrimitive num(String key) {
        return func_150297_b(key, 99) ? (NBTBase.NBTPrimitive) tags.get(key) : null;
    }

    public byte func_74771_c(String key) { NBTBase.NBTPrimitive t = num(key); return t == null ? 0 : t.func_150290_f(); }
    public short func_74765_d(String key) { NBTBase.NBTPrimitive t = num(key); return t == null ? 0 : t.func_150289_e(); }
    public int func_74762_e(String key) { NBTBase.NBTPrimitive t = num(key); return t == null ? 0 : t.func_150287_d(); }
    public long func_74763_f(String key) { NBTBase.NBTPrimitive t = num(key); return t == null ? 0 : t.func_150291_c(); }
    public float func_74760_g(String key) { NBTBase.NBTPrimitive t = num(key); return t == null ? 0 : t.func_150288_h(); }
    public double func_74769_h(String key) { NBTBase.NBTPrimitive t = num(key); return t == null ? 0 : t.func_150286_g(); }
    public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }

    public String func_74779_i(String key) {
        return func_150297_b(key, 8) ? tags.get(key).func_150285_a_() : "";
    }

    public byte[] func_74770_j(String key) {
        return func_150297_b(key, 7) ? ((NBTTagByteArray) tags.get(key)).func_150292_c() : new byte[0];
    }

    public int[] func_74759_k(String key) {
        return func_150297_b(key, 11) ? ((NBTTagIntArray) tags.get(key)).func_150302_c() : new int[0];
    }

    /** The stored compound, or a new unattached one. */
    public NBTTagCompound func_74775_l(String key) {
        return func_150297_b(key, 10) ? (NBTTagCompound) tags.get(key) : new NBTTagCompound();
    }

    /** The stored list when empty or of the element type, else a new unattached one. */
    public NBTTagList func_150295_c(String key, int type) {
        if (func_150299_b(key) != 9) return new NBTTagList();
        NBTTagList list = (NBTTagList) tags.get(key);
        return list.func_74745_c() > 0 && list.func_150303_d() != type ? new NBTTagList() : list;
    }

    public void func_82580_o(String key) { tags.remove(key); }

    @Override
    public boolean func_82582_d() { return tags.isEmpty(); }

    /** Copies the other's tags in; compounds under the same key are merged recursively. */
    public void func_179237_a(NBTTagCompound other) {
        for (String key : other.tags.keySet()) {
            NBTBase tag = other.tags.get(key);
            if (tag instanceof NBTTagCompound && func_150297_b(key, 10)) {
                func_74775_l(key).func_179237_a((NBTTagCompound) tag);
            } else {
                tags.put(key, tag.func_74737_b());
            }
        }
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : tags.entrySet()) copy.tags.put(e.getKey(), e.getValue().func_74737_b());
        return copy;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, NBTBase> e : tags.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            sb.append(e.getKey()).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }

    @Override
    public boolean equals(Object o) { return o instanceof NBTTagCompound && tags.equals(((NBTTagCompound) o).tags); }

    @Override
    public int hashCode() { return tags.hashCode(); }
}
