// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.ResourceLocation;

/** Forge's view of the game registries (the same objects as Item/Block's). */
public class GameData {
    public static RegistryNamespaced<ResourceLocation, Item> getItemRegistry() { return Item.field_150901_e; }

    public static RegistryNamespaced<ResourceLocation, Block> getBlockRegistry() { return Block.field_149771_c; }
}
