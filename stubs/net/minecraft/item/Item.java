// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class Item {
    /** itemRegistry: vanilla items by id and "minecraft:name", then the mods' items. */
    public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<ResourceLocation, Item>();
    /** Id of the attack damage modifier that weapons and tools give. */
    protected static final UUID field_111210_e = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");

    protected int field_77777_bU = 64;
    private int field_77699_b;
    protected boolean field_77787_bX;
    private Item field_77700_c;
    private String field_77774_bZ;
    private CreativeTabs field_77701_a;
    private String registryName;
    private final Map<String, Integer> toolClasses = new HashMap<String, Integer>();

    /** getIdFromItem (0 for null) */
    public static int func_150891_b(Item item) { return item == null ? 0 : field_150901_e.func_148757_b(item); }

    /** getItemById */
    public static Item func_150899_d(int id) { return field_150901_e.func_148754_a(id); }

    /** getItemFromBlock: the item registered under the block's name, null when the block has none. */
    public static Item func_150898_a(Block block) {
        // The game reads a block-to-item map that is filled when item blocks are registered, but
        // this stub returns whatever item is registered under the block's name.
        ResourceLocation name = Block.field_149771_c.func_177774_c(block);
        return name == null ? null : field_150901_e.func_82594_a(name);
    }

    /** setUnlocalizedName */
    public Item func_77655_b(String name) {
        this.field_77774_bZ = name;
        return this;
    }

    /** getUnlocalizedName */
    public String func_77658_a() { return "item." + field_77774_bZ; }

    /** getUnlocalizedName(stack) */
    public String func_77667_c(ItemStack stack) { return func_77658_a(); }

    /** getItemStackDisplayName: the lang name of the unlocalized name */
    public String func_77653_i(ItemStack stack) { return StatCollector.func_74838_a(func_77667_c(stack) + ".name").trim(); }

    /** setMaxStackSize */
    public Item func_77625_d(int size) {
        this.field_77777_bU = size;
        return this;
    }

    /** getItemStackLimit */
    public int func_77639_j() { return field_77777_bU; }

    public int getItemStackLimit(ItemStack stack) { return func_77639_j(); }

    /** setMaxDamage */
    public Item func_77656_e(int maxDamage) {
        this.field_77699_b = maxDamage;
        return this;
    }

    /** getMaxDamage */
    public int func_77612_l() { return field_77699_b; }

    public int getMaxDamage(ItemStack stack) { return func_77612_l(); }

    /** setHasSubtypes */
    public Item func_77627_a(boolean hasSubtypes) {
        this.field_77787_bX = hasSubtypes;
        return this;
    }

    /** getHasSubtypes */
    public boolean func_77614_k() { return field_77787_bX; }

    /** isDamageable */
    public boolean func_77645_m() { return field_77699_b > 0 && !field_77787_bX; }

    /** setCreativeTab */
    public Item func_77637_a(CreativeTabs tab) {
        this.field_77701_a = tab;
        return this;
    }

    /** getCreativeTab */
    public CreativeTabs func_77640_w() { return field_77701_a; }

    /** getSubItems */
    public void func_150895_a(Item itemIn, CreativeTabs tab, List<ItemStack> subItems) {
        subItems.add(new ItemStack(itemIn, 1, 0));
    }

    /** setContainerItem */
    public Item func_77642_a(Item containerItem) {
        this.field_77700_c = containerItem;
        return this;
    }

    /** getContainerItem */
    public Item func_77668_q() { return field_77700_c; }

    /** hasContainerItem */
    public boolean func_77634_r() { return field_77700_c != null; }

    public ItemStack getContainerItem(ItemStack stack) { return field_77700_c == null ? null : new ItemStack(field_77700_c); }

    public boolean hasContainerItem(ItemStack stack) { return func_77634_r(); }

    /** onItemRightClick */
    public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn) { return itemStackIn; }

    /** onItemUse */
    public boolean func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** onUpdate, for each carried stack every tick */
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
    }

    /** getMaxItemUseDuration */
    public int func_77626_a(ItemStack stack) { return 0; }

    /** getItemUseAction */
    public EnumAction func_77661_b(ItemStack stack) { return EnumAction.NONE; }

    /** onItemUseFinish */
    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityPlayer playerIn) { return stack; }

    /** onPlayerStoppedUsing */
    public void func_77615_a(ItemStack stack, World worldIn, EntityPlayer playerIn, int timeLeft) {
    }

    /** hitEntity */
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) { return false; }

    /** addInformation: tooltip lines */
    public void func_77624_a(ItemStack stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced) {
    }

    /** hasEffect (glint) */
    public boolean func_77636_d(ItemStack stack) { return stack.func_77948_v(); }

    /** getRarity */
    public EnumRarity func_77613_e(ItemStack stack) { return stack.func_77948_v() ? EnumRarity.RARE : EnumRarity.COMMON; }

    /** getColorFromItemStack */
    public int func_82790_a(ItemStack stack, int renderPass) { return 16777215; }

    /** getStrVsBlock */
    public float func_150893_a(ItemStack stack, Block block) { return 1.0F; }

    /** canHarvestBlock */
    public boolean func_150897_b(Block blockIn) { return false; }

    public boolean canHarvestBlock(Block block, ItemStack stack) { return func_150897_b(block); }

    /** getItemAttributeModifiers */
    public Multimap<String, AttributeModifier> func_111205_h() { return HashMultimap.create(); }

    public Multimap<String, AttributeModifier> getAttributeModifiers(ItemStack stack) { return func_111205_h(); }

    public boolean showDurabilityBar(ItemStack stack) { return stack.func_77951_h(); }

    public double getDurabilityForDisplay(ItemStack stack) { return (double) stack.func_77952_i() / stack.func_77958_k(); }

    public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) { return null; }

    public void onArmorTick(World world, EntityPlayer player, ItemStack itemStack) {
    }

    public void setHarvestLevel(String toolClass, int level) {
        if (level < 0) toolClasses.remove(toolClass);
        else toolClasses.put(toolClass, level);
    }

    public int getHarvestLevel(ItemStack stack, String toolClass) {
        Integer level = toolClasses.get(toolClass);
        return level == null ? -1 : level;
    }

    /** Forge registry name; a name without domain gets the active mod's id. */
    public final Item setRegistryName(String name) {
        // Forge throws an IllegalStateException when a registry name is already set, but this stub
        // simply overwrites it.
        this.registryName = name.indexOf(':') < 0 ? GameRegistry.activeModId + ":" + name : name;
        return this;
    }

    public final String getRegistryName() { return registryName; }

    @Override
    public String toString() { return "Item{" + field_150901_e.func_177774_c(this) + "}"; }

    public static enum ToolMaterial {
        WOOD(0, 59, 2.0F, 0.0F, 15),
        STONE(1, 131, 4.0F, 1.0F, 5),
        IRON(2, 250, 6.0F, 2.0F, 14),
        EMERALD(3, 1561, 8.0F, 3.0F, 10),
        GOLD(0, 32, 12.0F, 0.0F, 22);

        private final int harvestLevel;
        private final int maxUses;
        private final float efficiency;
        private final float damageVsEntity;
        private final int enchantability;

        private ToolMaterial(int harvestLevel, int maxUses, float efficiency, float damageVsEntity, int enchantability) {
            this.harvestLevel = harvestLevel;
            this.maxUses = maxUses;
            this.efficiency = efficiency;
            this.damageVsEntity = damageVsEntity;
            this.enchantability = enchantability;
        }

        public int func_77997_a() { return maxUses; }

        public float func_77998_b() { return efficiency; }

        public float func_78000_c() { return damageVsEntity; }

        public int func_77996_d() { return harvestLevel; }

        public int func_77995_e() { return enchantability; }
    }

    static {
        Items.bootstrap();
    }
}
