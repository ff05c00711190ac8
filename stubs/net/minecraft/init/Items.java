// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemBucket;
import net.minecraft.item.ItemBucketMilk;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemPotion;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.util.ResourceLocation;

/** The vanilla items the mod names (plus diamond_sword, bow, glass_bottle), at their vanilla ids and names. */
public class Items {
    static {
        Blocks.bootstrap();
        for (Block block : Blocks.WITH_ITEM) {
            // Every block item is a plain ItemBlock, while the game gives some their own class,
            // such as ItemSnow for snow_layer and ItemAnvilBlock for anvil.
            ItemBlock item = new ItemBlock(block);
            item.setRegistryName(block.getRegistryName());
            Item.field_150901_e.func_177775_a(Block.func_149682_b(block), new ResourceLocation(block.getRegistryName()), item);
        }
    }

    /**
     * Shovel, pickaxe and axe are plain ItemTool with only an attack bonus; the game uses
     * ItemSpade, ItemPickaxe and ItemAxe, each with the blocks it digs faster.
     */
    public static final Item field_151037_a = reg(256, "iron_shovel", "shovelIron", new ItemTool(1.0F, Item.ToolMaterial.IRON));
    public static final Item field_151035_b = reg(257, "iron_pickaxe", "pickaxeIron", new ItemTool(2.0F, Item.ToolMaterial.IRON));
    public static final Item field_151036_c = reg(258, "iron_axe", "hatchetIron", new ItemTool(3.0F, Item.ToolMaterial.IRON));
    /**
     * A plain Item, so it lights nothing, unlike the game's ItemFlintAndSteel.
     */
    public static final Item field_151033_d = reg(259, "flint_and_steel", "flintAndSteel", new Item().func_77625_d(1).func_77656_e(64));
    public static final Item field_151031_f = reg(261, "bow", "bow", new ItemBow());
    public static final Item field_151045_i = reg(264, "diamond", "diamond", new Item());
    public static final Item field_151042_j = reg(265, "iron_ingot", "ingotIron", new Item());
    public static final Item field_151043_k = reg(266, "gold_ingot", "ingotGold", new Item());
    public static final Item field_151040_l = reg(267, "iron_sword", "swordIron", new ItemSword(Item.ToolMaterial.IRON));
    public static final Item field_151048_u = reg(276, "diamond_sword", "swordDiamond", new ItemSword(Item.ToolMaterial.EMERALD));
    public static final Item field_151010_B = reg(283, "golden_sword", "swordGold", new ItemSword(Item.ToolMaterial.GOLD));
    public static final Item field_151011_C = reg(284, "golden_shovel", "shovelGold", new ItemTool(1.0F, Item.ToolMaterial.GOLD));
    public static final Item field_151005_D = reg(285, "golden_pickaxe", "pickaxeGold", new ItemTool(2.0F, Item.ToolMaterial.GOLD));
    public static final Item field_151006_E = reg(286, "golden_axe", "hatchetGold", new ItemTool(3.0F, Item.ToolMaterial.GOLD));
    public static final Item field_151019_K = reg(292, "iron_hoe", "hoeIron", new ItemHoe(Item.ToolMaterial.IRON));
    public static final Item field_151013_M = reg(294, "golden_hoe", "hoeGold", new ItemHoe(Item.ToolMaterial.GOLD));
    public static final Item field_151020_U = reg(302, "chainmail_helmet", "helmetChain", new ItemArmor(ItemArmor.ArmorMaterial.CHAIN, 1, 0));
    public static final Item field_151023_V = reg(303, "chainmail_chestplate", "chestplateChain", new ItemArmor(ItemArmor.ArmorMaterial.CHAIN, 1, 1));
    public static final Item field_151022_W = reg(304, "chainmail_leggings", "leggingsChain", new ItemArmor(ItemArmor.ArmorMaterial.CHAIN, 1, 2));
    public static final Item field_151029_X = reg(305, "chainmail_boots", "bootsChain", new ItemArmor(ItemArmor.ArmorMaterial.CHAIN, 1, 3));
    public static final Item field_151028_Y = reg(306, "iron_helmet", "helmetIron", new ItemArmor(ItemArmor.ArmorMaterial.IRON, 2, 0));
    public static final Item field_151030_Z = reg(307, "iron_chestplate", "chestplateIron", new ItemArmor(ItemArmor.ArmorMaterial.IRON, 2, 1));
    public static final Item field_151165_aa = reg(308, "iron_leggings", "leggingsIron", new ItemArmor(ItemArmor.ArmorMaterial.IRON, 2, 2));
    public static final Item field_151167_ab = reg(309, "iron_boots", "bootsIron", new ItemArmor(ItemArmor.ArmorMaterial.IRON, 2, 3));
    public static final Item field_151169_ag = reg(314, "golden_helmet", "helmetGold", new ItemArmor(ItemArmor.ArmorMaterial.GOLD, 4, 0));
    public static final Item field_151171_ah = reg(315, "golden_chestplate", "chestplateGold", new ItemArmor(ItemArmor.ArmorMaterial.GOLD, 4, 1));
    public static final Item field_151149_ai = reg(316, "golden_leggings", "leggingsGold", new ItemArmor(ItemArmor.ArmorMaterial.GOLD, 4, 2));
    public static final Item field_151151_aj = reg(317, "golden_boots", "bootsGold", new ItemArmor(ItemArmor.ArmorMaterial.GOLD, 4, 3));
    /**
     * Plain ItemFood: unlike the game's ItemAppleGold it gives no potion effects and has no
     * enchanted variant.
     */
    public static final Item field_151153_ao = reg(322, "golden_apple", "appleGold", new ItemFood(4, 1.2F, false).func_77848_i());
    public static final Item field_151133_ar = reg(325, "bucket", "bucket", new ItemBucket(Blocks.field_150350_a).func_77625_d(16));
    public static final Item field_151131_as = reg(326, "water_bucket", "bucketWater", new ItemBucket(Blocks.field_150358_i).func_77642_a(field_151133_ar));
    public static final Item field_151129_at = reg(327, "lava_bucket", "bucketLava", new ItemBucket(Blocks.field_150356_k).func_77642_a(field_151133_ar));
    /**
     * Plain items, so these carts place nothing on rails, unlike the game's ItemMinecart.
     */
    public static final Item field_151143_au = reg(328, "minecart", "minecart", new Item().func_77625_d(1));
    public static final Item field_151139_aw = reg(330, "iron_door", "doorIron", new Item());
    public static final Item field_151117_aB = reg(335, "milk_bucket", "milk", new ItemBucketMilk().func_77625_d(1).func_77642_a(field_151133_ar));
    public static final Item field_151108_aI = reg(342, "chest_minecart", "minecartChest", new Item().func_77625_d(1));
    public static final Item field_151109_aJ = reg(343, "furnace_minecart", "minecartFurnace", new Item().func_77625_d(1));
    public static final Item field_151111_aL = reg(345, "compass", "compass", new Item());
    public static final Item field_151113_aN = reg(347, "clock", "clock", new Item());
    /**
     * Plain Item, without the faster breaking of wool, leaves and webs that the game's ItemShears
     * gives.
     */
    public static final Item field_151097_aZ = reg(359, "shears", "shears", new Item().func_77625_d(1).func_77656_e(238));
    public static final Item field_151074_bl = reg(371, "gold_nugget", "goldNugget", new Item());
    public static final Item field_151068_bn = reg(373, "potion", "potion", new ItemPotion());
    public static final Item field_151069_bo = reg(374, "glass_bottle", "glassBottle", new Item());
    public static final Item field_151066_bu = reg(380, "cauldron", "cauldron", new Item());
    public static final Item field_151166_bC = reg(388, "emerald", "emerald", new Item());
    public static final Item field_151150_bK = reg(396, "golden_carrot", "carrotGolden", new ItemFood(6, 1.2F, false));
    public static final Item field_151142_bV = reg(407, "tnt_minecart", "minecartTnt", new Item().func_77625_d(1));
    public static final Item field_151140_bW = reg(408, "hopper_minecart", "minecartHopper", new Item().func_77625_d(1));
    public static final Item field_151138_bX = reg(417, "iron_horse_armor", "horsearmormetal", new Item().func_77625_d(1));
    public static final Item field_151136_bY = reg(418, "golden_horse_armor", "horsearmorgold", new Item().func_77625_d(1));

    private static Item reg(int id, String name, String unlocalizedName, Item item) {
        item.func_77655_b(unlocalizedName).setRegistryName("minecraft:" + name);
        Item.field_150901_e.func_177775_a(id, new ResourceLocation(name), item);
        return item;
    }

    /** Calling this loads the class, which registers the items above (and the vanilla ItemBlocks). */
    public static void bootstrap() {
    }
}
