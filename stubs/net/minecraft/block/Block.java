// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class Block {
    /** blockRegistry: vanilla blocks by id and "minecraft:name", then the mods' blocks. */
    public static final RegistryNamespaced<ResourceLocation, Block> field_149771_c = new RegistryNamespaced<ResourceLocation, Block>();

    protected final Material field_149764_J;
    protected final BlockState field_176227_L;
    private IBlockState field_176228_M;
    private String field_149770_b;
    protected int field_149784_t;
    protected float field_149782_v;
    protected float field_149781_w;
    private CreativeTabs field_149772_a;
    private String registryName;

    public Block(Material materialIn) {
        this.field_149764_J = materialIn;
        this.field_176227_L = this.func_180661_e();
        this.func_180632_j(this.field_176227_L.func_177621_b());
    }

    /** createBlockState */
    protected BlockState func_180661_e() { return new BlockState(this); }

    /** getBlockState */
    public BlockState func_176194_O() { return field_176227_L; }

    /** getDefaultState */
    public final IBlockState func_176223_P() { return field_176228_M; }

    /** setDefaultState */
    protected final void func_180632_j(IBlockState state) { this.field_176228_M = state; }

    /** getStateFromMeta / getMetaFromState: no metadata in the stand-in */
    public IBlockState func_176203_a(int meta) { return func_176223_P(); }

    /**
     * Returns 0 for every state; the game's method returns 0 only for a state without properties
     * and throws IllegalArgumentException otherwise.
     */
    public int func_176201_c(IBlockState state) { return 0; }

    /** getMaterial */
    public Material func_149688_o() { return field_149764_J; }

    /** setUnlocalizedName */
    public Block func_149663_c(String name) {
        this.field_149770_b = name;
        return this;
    }

    /** getUnlocalizedName */
    public String func_149739_a() { return "tile." + field_149770_b; }

    /** getLocalizedName */
    public String func_149732_F() { return StatCollector.func_74838_a(func_149739_a() + ".name"); }

    /** setLightLevel */
    public Block func_149715_a(float value) {
        this.field_149784_t = (int) (15.0F * value);
        return this;
    }

    /** getLightValue */
    public int func_149750_m() { return field_149784_t; }

    /** setHardness */
    public Block func_149711_c(float hardness) {
        this.field_149782_v = hardness;
        if (field_149781_w < hardness * 5.0F) field_149781_w = hardness * 5.0F;
        return this;
    }

    /** setResistance */
    public Block func_149752_b(float resistance) {
        this.field_149781_w = resistance * 3.0F;
        return this;
    }

    /** getBlockHardness */
    public float func_176195_g(World worldIn, BlockPos pos) { return field_149782_v; }

    /** setCreativeTab */
    public Block func_149647_a(CreativeTabs tab) {
        this.field_149772_a = tab;
        return this;
    }

    /** getCreativeTabToDisplayOn */
    public CreativeTabs func_149708_J() { return field_149772_a; }

    /** tickRate */
    public int func_149738_a(World worldIn) { return 10; }

    /** updateTick (scheduled update) */
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
    }

    /** randomDisplayTick: particles, nothing in the stand-in */
    public void func_180655_c(World worldIn, BlockPos pos, IBlockState state, Random rand) {
    }

    /** colorMultiplier */
    public int func_180662_a(IBlockAccess worldIn, BlockPos pos, int renderPass) { return 16777215; }

    /** onBlockActivated */
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** onBlockAdded */
    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
    }

    /** onNeighborBlockChange */
    public void func_176204_a(World worldIn, BlockPos pos, IBlockState state, Block neighborBlock) {
    }

    /** breakBlock */
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
    }

    /** onBlockPlacedBy */
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
    }

    /** getRenderType */
    public int func_149645_b() { return 3; }

    /** isOpaqueCube */
    public boolean func_149662_c() { return true; }

    /** isFullCube */
    public boolean func_149686_d() { return true; }

    public boolean isAir(IBlockAccess world, BlockPos pos) { return field_149764_J == Material.field_151579_a; }

    public boolean hasTileEntity(IBlockState state) { return this instanceof ITileEntityProvider; }

    public TileEntity createTileEntity(World world, IBlockState state) {
        return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(world, func_176201_c(state)) : null;
    }

    /** Forge registry name; a name without domain gets the active mod's id. */
    public final Block setRegistryName(String name) {
        this.registryName = name.indexOf(':') < 0 ? GameRegistry.activeModId + ":" + name : name;
        return this;
    }

    public final String getRegistryName() { return registryName; }

    /** getIdFromBlock */
    public static int func_149682_b(Block block) { return field_149771_c.func_148757_b(block); }

    /** getBlockById */
    public static Block func_149729_e(int id) { return field_149771_c.func_148754_a(id); }

    /** getBlockFromName */
    public static Block func_149684_b(String name) { return field_149771_c.func_82594_a(new ResourceLocation(name)); }

    /** getBlockFromItem */
    public static Block func_149634_a(Item item) {
        return item instanceof ItemBlock ? ((ItemBlock) item).func_179223_d() : null;
    }

    @Override
    public String toString() { return "Block{" + field_149771_c.func_177774_c(this) + "}"; }

    static {
        Blocks.bootstrap();
    }
}
