// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.ResourceLocation;

/** The vanilla blocks the mod names (plus stone), at their vanilla ids and names. */
public class Blocks {
    /** Blocks that have an item form; Items registers their ItemBlocks. */
    static final List<Block> WITH_ITEM = new ArrayList<Block>();

    /**
     * Only these ids are registered, while the game fills the block registry with every vanilla
     * block.
     */
    public static final Block field_150350_a = reg(0, "air", "air", Material.field_151579_a, false);
    public static final Block field_150348_b = reg(1, "stone", "stone", Material.field_151576_e, true);
    public static final Block field_150358_i = reg(8, "flowing_water", "water", Material.field_151586_h, false);
    public static final Block field_150355_j = reg(9, "water", "water", Material.field_151586_h, false);
    public static final Block field_150356_k = reg(10, "flowing_lava", "lava", Material.field_151587_i, false);
    public static final Block field_150353_l = reg(11, "lava", "lava", Material.field_151587_i, false);
    public static final Block field_150352_o = reg(14, "gold_ore", "oreGold", Material.field_151576_e, true);
    public static final Block field_150366_p = reg(15, "iron_ore", "oreIron", Material.field_151576_e, true);
    public static final Block field_150318_D = reg(27, "golden_rail", "goldenRail", Material.field_151594_q, true);
    public static final Block field_150319_E = reg(28, "detector_rail", "detectorRail", Material.field_151594_q, true);
    public static final Block field_150340_R = reg(41, "gold_block", "blockGold", Material.field_151573_f, true);
    public static final Block field_150339_S = reg(42, "iron_block", "blockIron", Material.field_151573_f, true);
    public static final Block field_150448_aq = reg(66, "rail", "rail", Material.field_151594_q, true);
    public static final Block field_150439_ay = reg(74, "lit_redstone_ore", "oreRedstone", Material.field_151576_e, false);
    public static final Block field_150431_aC = reg(78, "snow_layer", "snow", Material.field_151597_y, true);
    public static final Block field_150432_aD = reg(79, "ice", "ice", Material.field_151588_w, true);
    public static final Block field_150411_aY = reg(101, "iron_bars", "fenceIron", Material.field_151573_f, true);
    public static final Block field_150467_bQ = reg(145, "anvil", "anvil", Material.field_151574_g, true);
    public static final Block field_150445_bS = reg(147, "light_weighted_pressure_plate", "weightedPlate_light", Material.field_151573_f, true);
    public static final Block field_150443_bT = reg(148, "heavy_weighted_pressure_plate", "weightedPlate_heavy", Material.field_151573_f, true);
    public static final Block field_150408_cc = reg(157, "activator_rail", "activatorRail", Material.field_151594_q, true);
    public static final Block field_180400_cw = reg(167, "iron_trapdoor", "ironTrapdoor", Material.field_151573_f, true);

    private static Block reg(int id, String name, String unlocalizedName, Material material, boolean hasItem) {
        // A plain Block with just its material: unlike the game, no block gets its own class
        // (rails, ice, anvil) or its hardness, resistance or sound.
        Block block = new Block(material).func_149663_c(unlocalizedName);
        block.setRegistryName("minecraft:" + name);
        Block.field_149771_c.func_177775_a(id, new ResourceLocation(name), block);
        if (hasItem) WITH_ITEM.add(block);
        return block;
    }

    /** Calling this loads the class, which registers the blocks above. */
    public static void bootstrap() {
    }
}
