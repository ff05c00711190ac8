// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.model.ModelLoader;

/** Keeps the item models registered so a stack's model location can be asked for. */
public class ItemModelMesher {
    private final Map<Item, Map<Integer, ModelResourceLocation>> locations = new HashMap<Item, Map<Integer, ModelResourceLocation>>();
    private final Map<Item, ItemMeshDefinition> definitions = new HashMap<Item, ItemMeshDefinition>();

    public void func_178086_a(Item item, int meta, ModelResourceLocation location) {
        Map<Integer, ModelResourceLocation> byMeta = locations.get(item);
        if (byMeta == null) locations.put(item, byMeta = new HashMap<Integer, ModelResourceLocation>());
        byMeta.put(meta, location);
    }

    public void func_178080_a(Item item, ItemMeshDefinition definition) {
        definitions.put(item, definition);
    }

    /**
     * Host: the stack's model: its item's mesh definition first, else the location registered for
     * its item and damage, else ModelLoader's custom location; null when none is known.
     */
    public ModelResourceLocation getModelLocation(ItemStack stack) {
        Item item = stack.func_77973_b();
        ItemMeshDefinition definition = definitions.get(item);
        if (definition != null) return definition.func_178113_a(stack);
        Map<Integer, ModelResourceLocation> byMeta = locations.get(item);
        ModelResourceLocation location = byMeta == null ? null : byMeta.get(stack.func_77952_i());
        return location != null ? location : ModelLoader.getCustomModelResourceLocation(item, stack.func_77952_i());
    }
}
