// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.block.properties;

import java.util.Collection;

public interface IProperty<T extends Comparable<T>> {
    /** getName */
    String func_177701_a();

    /** getAllowedValues */
    Collection<T> func_177700_c();
}
