// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

/** Registers the mod's blocks, items, tile entities and recipes under "&lt;activeModId&gt;:name". */
public class GameRegistry {
    /** Host setting: the mod id used as the registry domain (the one mod this host loads). */
    public static String activeModId = "unordinaryextras";

    /** Mod blocks take free block ids from 198, mod items free item ids from 4096. */
    private static final int FIRST_MOD_BLOCK_ID = 198;
    private static final int FIRST_MOD_ITEM_ID = 4096;

    /** Registers the block and its ItemBlock under the same name and id. */
    public static Block registerBlock(Block block, String name) {
        ResourceLocation key = new ResourceLocation(activeModId, name);
        if (block.getRegistryName() == null) block.setRegistryName(key.toString());
        int id = Block.field_149771_c.nextFreeId(FIRST_MOD_BLOCK_ID);
        Block.field_149771_c.func_177775_a(id, key, block);
        ItemBlock item = new ItemBlock(block);
        item.setRegistryName(key.toString());
        Item.field_150901_e.func_177775_a(id, key, item);
        return block;
    }

    public static Item registerItem(Item item, String name) {
        ResourceLocation key = new ResourceLocation(activeModId, name);
        if (item.getRegistryName() == null) item.setRegistryName(key.toString());
        Item.field_150901_e.func_177775_a(Item.field_150901_e.nextFreeId(FIRST_MOD_ITEM_ID), key, item);
        return item;
    }

    public static Item findItem(String modId, String name) {
        return Item.field_150901_e.func_82594_a(new ResourceLocation(modId, name));
    }

    public static Block findBlock(String modId, String name) {
        return Block.field_149771_c.func_82594_a(new ResourceLocation(modId, name));
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
        TileEntity.func_145826_a(tileEntityClass, id);
    }

    public static void addRecipe(IRecipe recipe) {
        CraftingManager.func_77594_a().func_77592_b().add(recipe);
    }
}
