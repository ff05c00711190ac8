// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {
    private static final Map<Item, Map<Integer, ModelResourceLocation>> customLocations = new HashMap<Item, Map<Integer, ModelResourceLocation>>();

    public static void setCustomModelResourceLocation(Item item, int meta, ModelResourceLocation location) {
        Map<Integer, ModelResourceLocation> byMeta = customLocations.get(item);
        if (byMeta == null) customLocations.put(item, byMeta = new HashMap<Integer, ModelResourceLocation>());
        byMeta.put(meta, location);
    }

    /** Host: the location set for this item and meta, or null. */
    public static ModelResourceLocation getCustomModelResourceLocation(Item item, int meta) {
        Map<Integer, ModelResourceLocation> byMeta = customLocations.get(item);
        return byMeta == null ? null : byMeta.get(meta);
    }
}
