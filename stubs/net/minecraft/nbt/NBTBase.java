// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.nbt;

/** A typed tag; ids: 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 7 byte[], 8 string, 9 list, 10 compound, 11 int[]. */
public abstract class NBTBase {
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    public boolean func_82582_d() { return false; }

    /** The text of a string tag, the SNBT form of any other. */
    public String func_150285_a_() { return toString(); }

    /** Numeric tags (ids 1 to 6, "99" in type checks). */
    public abstract static class NBTPrimitive extends NBTBase {
        protected abstract Number num();

        public long func_150291_c() { return num().longValue(); }
        public int func_150287_d() { return num().intValue(); }
        public short func_150289_e() { return num().shortValue(); }
        public byte func_150290_f() { return num().byteValue(); }
        public double func_150286_g() { return num().doubleValue(); }
        public float func_150288_h() { return num().floatValue(); }

        @Override
        public boolean equals(Object o) {
            return o != null && o.getClass() == getClass() && num().equals(((NBTPrimitive) o).num());
        }

        @Override
        public int hashCode() { return num().hashCode() * 31 + func_74732_a(); }
    }
}
