// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.util;

/** "domain:path" name; the domain defaults to "minecraft" and is kept lower case. */
public class ResourceLocation {
    protected final String field_110626_a;
    protected final String field_110625_b;

    public ResourceLocation(String domain, String path) {
        this.field_110626_a = domain == null || domain.isEmpty() ? "minecraft" : domain.toLowerCase();
        this.field_110625_b = path;
    }

    public ResourceLocation(String location) {
        this(location.indexOf(':') < 0 ? null : location.substring(0, location.indexOf(':')),
             location.substring(location.indexOf(':') + 1));
    }

    public String func_110624_b() { return field_110626_a; }

    public String func_110623_a() { return field_110625_b; }

    @Override
    public String toString() { return field_110626_a + ":" + field_110625_b; }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && toString().equals(o.toString());
    }

    @Override
    public int hashCode() { return toString().hashCode(); }
}
