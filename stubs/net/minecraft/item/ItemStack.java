// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.item;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

/** An item, a count, a damage (metadata) and an optional tag. */
public final class ItemStack {
    private static final DecimalFormat FORMAT = new DecimalFormat("#.###");

    /** stackSize */
    public int field_77994_a;
    /** animationsToGo */
    public int field_77992_b;
    private Item field_151002_e;
    private NBTTagCompound field_77990_d;
    private int field_77991_e;

    private ItemStack() {
    }

    public ItemStack(Block blockIn) { this(blockIn, 1); }

    public ItemStack(Block blockIn, int amount) { this(blockIn, amount, 0); }

    public ItemStack(Block blockIn, int amount, int meta) { this(Item.func_150898_a(blockIn), amount, meta); }

    public ItemStack(Item itemIn) { this(itemIn, 1); }

    public ItemStack(Item itemIn, int amount) { this(itemIn, amount, 0); }

    public ItemStack(Item itemIn, int amount, int meta) {
        this.field_151002_e = itemIn;
        this.field_77994_a = amount;
        this.field_77991_e = meta < 0 ? 0 : meta;
    }

    /** loadItemStackFromNBT: null when the item is unknown */
    public static ItemStack func_77949_a(NBTTagCompound nbt) {
        ItemStack stack = new ItemStack();
        stack.func_77963_c(nbt);
        return stack.field_151002_e != null ? stack : null;
    }

    /** writeToNBT: id (name), Count, Damage, tag */
    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        ResourceLocation name = Item.field_150901_e.func_177774_c(field_151002_e);
        nbt.func_74778_a("id", name == null ? "minecraft:air" : name.toString());
        nbt.func_74774_a("Count", (byte) field_77994_a);
        nbt.func_74777_a("Damage", (short) field_77991_e);
        if (field_77990_d != null) nbt.func_74782_a("tag", field_77990_d);
        return nbt;
    }

    /** readFromNBT: the id may be a name or a number */
    public void func_77963_c(NBTTagCompound nbt) {
        if (nbt.func_150297_b("id", 8)) {
            // The game's lookup here also accepts a numeric id written as a string. This stub
            // resolves only registry names, so such an id leaves the item null.
            field_151002_e = Item.field_150901_e.func_82594_a(new ResourceLocation(nbt.func_74779_i("id")));
        } else {
            field_151002_e = Item.func_150899_d(nbt.func_74765_d("id"));
        }
        field_77994_a = nbt.func_74771_c("Count");
        field_77991_e = Math.max(0, nbt.func_74765_d("Damage"));
        field_77990_d = nbt.func_150297_b("tag", 10) ? nbt.func_74775_l("tag") : null;
    }

    /** getItem */
    public Item func_77973_b() { return field_151002_e; }

    /** hasTagCompound */
    public boolean func_77942_o() { return field_77990_d != null; }

    /** getTagCompound */
    public NBTTagCompound func_77978_p() { return field_77990_d; }

    /** setTagCompound */
    public void func_77982_d(NBTTagCompound nbt) { this.field_77990_d = nbt; }

    /** getItemDamage */
    public int func_77952_i() { return field_77991_e; }

    /** getMetadata */
    public int func_77960_j() { return field_77991_e; }

    /** setItemDamage */
    public void func_77964_b(int meta) { this.field_77991_e = meta < 0 ? 0 : meta; }

    /** getMaxDamage */
    public int func_77958_k() { return field_151002_e.getMaxDamage(this); }

    /** isItemStackDamageable: a damageable item without the Unbreakable flag */
    public boolean func_77984_f() {
        return field_151002_e != null && field_151002_e.func_77645_m()
                && !(field_77990_d != null && field_77990_d.func_74767_n("Unbreakable"));
    }

    /** isItemDamaged */
    public boolean func_77951_h() { return func_77984_f() && field_77991_e > 0; }

    /** getHasSubtypes */
    public boolean func_77981_g() { return field_151002_e.func_77614_k(); }

    /** getMaxStackSize */
    public int func_77976_d() { return field_151002_e.getItemStackLimit(this); }

    /** isStackable */
    public boolean func_77985_e() { return func_77976_d() > 1 && (!func_77984_f() || !func_77951_h()); }

    /** attemptDamageItem: true when the damage went past the maximum */
    public boolean func_96631_a(int amount, Random rand) {
        if (!func_77984_f()) return false;
        // The game lets Unbreaking cancel points of damage by using rand. This stub ignores rand
        // and applies the full amount.
        field_77991_e += amount;
        return field_77991_e > func_77958_k();
    }

    /** damageItem: nothing for creative players or unbreakable stacks; a broken stack loses one item */
    public void func_77972_a(int amount, EntityLivingBase entityIn) {
        if (entityIn instanceof EntityPlayer && ((EntityPlayer) entityIn).field_71075_bZ.field_75098_d) return;
        // When the stack breaks, the game also shows the break effect and counts the statistic,
        // and it clears the held slot of a player whose bow ran out. None of that happens here.
        if (func_96631_a(amount, null)) {
            --field_77994_a;
            if (field_77994_a < 0) field_77994_a = 0;
            field_77991_e = 0;
        }
    }

    /** copy */
    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(field_151002_e, field_77994_a, field_77991_e);
        if (field_77990_d != null) copy.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        return copy;
    }

    /** splitStack */
    public ItemStack func_77979_a(int amount) {
        ItemStack split = new ItemStack(field_151002_e, amount, field_77991_e);
        if (field_77990_d != null) split.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        field_77994_a -= amount;
        return split;
    }

    /** isItemEqual: same item and damage */
    public boolean func_77969_a(ItemStack other) {
        return other != null && field_151002_e == other.field_151002_e && field_77991_e == other.field_77991_e;
    }

    /** areItemsEqual */
    public static boolean func_179545_c(ItemStack a, ItemStack b) {
        return a == b || (a != null && b != null && a.func_77969_a(b));
    }

    /** areItemStackTagsEqual */
    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a == null && b == null) return true;
        if (a == null || b == null) return false;
        return a.field_77990_d == null ? b.field_77990_d == null : a.field_77990_d.equals(b.field_77990_d);
    }

    /** areItemStacksEqual: item, count, damage and tag */
    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a == null && b == null) return true;
        if (a == null || b == null) return false;
        return a.field_77994_a == b.field_77994_a && a.func_77969_a(b) && func_77970_a(a, b);
    }

    /** getUnlocalizedName */
    public String func_77977_a() { return field_151002_e.func_77667_c(this); }

    /** getDisplayName: display.Name, else the item's lang name */
    public String func_82833_r() {
        String name = field_151002_e.func_77653_i(this);
        if (field_77990_d != null && field_77990_d.func_150297_b("display", 10)) {
            NBTTagCompound display = field_77990_d.func_74775_l("display");
            if (display.func_150297_b("Name", 8)) name = display.func_74779_i("Name");
        }
        return name;
    }

    /** setStackDisplayName */
    public ItemStack func_151001_c(String displayName) {
        if (field_77990_d == null) field_77990_d = new NBTTagCompound();
        if (!field_77990_d.func_150297_b("display", 10)) field_77990_d.func_74782_a("display", new NBTTagCompound());
        field_77990_d.func_74775_l("display").func_74778_a("Name", displayName);
        return this;
    }

    /** hasDisplayName */
    public boolean func_82837_s() {
        return field_77990_d != null && field_77990_d.func_150297_b("display", 10)
                && field_77990_d.func_74775_l("display").func_150297_b("Name", 8);
    }

    /** isItemEnchanted: has an "ench" list */
    public boolean func_77948_v() { return field_77990_d != null && field_77990_d.func_150297_b("ench", 9); }

    /** hasEffect */
    public boolean func_77962_s() { return field_151002_e.func_77636_d(this); }

    /** getRarity */
    public EnumRarity func_77953_t() { return field_151002_e.func_77613_e(this); }

    /** getAttributeModifiers: from the tag's AttributeModifiers list when present, else the item's */
    public Multimap<String, AttributeModifier> func_111283_C() {
        if (field_77990_d == null || !field_77990_d.func_150297_b("AttributeModifiers", 9)) {
            return field_151002_e.getAttributeModifiers(this);
        }
        Multimap<String, AttributeModifier> map = HashMultimap.create();
        NBTTagList list = field_77990_d.func_150295_c("AttributeModifiers", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound tag = list.func_150305_b(i);
            UUID id = new UUID(tag.func_74763_f("UUIDMost"), tag.func_74763_f("UUIDLeast"));
            if (id.getMostSignificantBits() == 0L && id.getLeastSignificantBits() == 0L) continue;
            map.put(tag.func_74779_i("AttributeName"),
                    new AttributeModifier(id, tag.func_74779_i("Name"), tag.func_74769_h("Amount"), tag.func_74762_e("Operation")));
        }
        return map;
    }

    /** getTooltip: name, the item's lines, lore, attribute lines, then ItemTooltipEvent */
    public List<String> func_82840_a(EntityPlayer playerIn, boolean advanced) {
        List<String> list = new ArrayList<String>();
        String name = func_82833_r();
        if (func_82837_s()) name = "\u00a7o" + name;
        // In the game the advanced suffix pads the id to four digits and shows the damage only for
        // items with subtypes. Here it is always #id/damage with no padding.
        if (advanced) name += " (#" + Item.func_150891_b(field_151002_e) + "/" + field_77991_e + ")";
        list.add(name);
        // The game reads HideFlags to hide parts of the tooltip, and it also lists enchantments,
        // dye colour, CanDestroy and CanPlaceOn. This stub does none of these.
        field_151002_e.func_77624_a(this, playerIn, list, advanced);
        if (field_77990_d != null && field_77990_d.func_150297_b("display", 10)) {
            NBTTagCompound display = field_77990_d.func_74775_l("display");
            if (display.func_150297_b("Lore", 9)) {
                NBTTagList lore = display.func_150295_c("Lore", 8);
                for (int i = 0; i < lore.func_74745_c(); i++) list.add("\u00a75\u00a7o" + lore.func_150307_f(i));
            }
        }
        Multimap<String, AttributeModifier> modifiers = func_111283_C();
        if (!modifiers.isEmpty()) {
            list.add("");
            for (Map.Entry<String, AttributeModifier> entry : modifiers.entries()) {
                // The game adds the enchantment damage bonus to the item's own attack modifier
                // before showing it. Here the stored amount is shown as it is.
                double amount = entry.getValue().func_111164_d();
                double shown = entry.getValue().func_111169_c() == 0 ? amount : amount * 100.0D;
                String line = FORMAT.format(Math.abs(shown)) + (entry.getValue().func_111169_c() == 0 ? " " : "% ") + attributeName(entry.getKey());
                if (amount > 0.0D) list.add("\u00a79+" + line);
                else if (amount < 0.0D) list.add("\u00a7c-" + line);
            }
        }
        if (field_77990_d != null && field_77990_d.func_74767_n("Unbreakable")) list.add("\u00a79Unbreakable");
        if (advanced && func_77951_h()) list.add("Durability: " + (func_77958_k() - field_77991_e) + " / " + func_77958_k());
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, playerIn, list, advanced));
        return list;
    }

    private static String attributeName(String key) {
        // The game uses only the translation, so a missing one shows the whole key. The two
        // English fallbacks and the bare key exist only in this stub.
        String translated = StatCollector.func_74838_a("attribute.name." + key);
        if (!translated.equals("attribute.name." + key)) return translated;
        if (key.equals("generic.attackDamage")) return "Attack Damage";
        if (key.equals("generic.maxHealth")) return "Max Health";
        return key;
    }

    /** useItemRightClick */
    public ItemStack func_77957_a(World worldIn, EntityPlayer playerIn) { return field_151002_e.func_77659_a(this, worldIn, playerIn); }

    /** onItemUse */
    public boolean func_179546_a(EntityPlayer playerIn, World worldIn, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        return field_151002_e.func_180614_a(this, playerIn, worldIn, pos, side, hitX, hitY, hitZ);
    }

    /** updateAnimation: the item's onUpdate for a carried stack */
    public void func_77945_a(World worldIn, Entity entityIn, int inventorySlot, boolean isCurrentItem) {
        if (field_77992_b > 0) --field_77992_b;
        // The game calls onUpdate only when the item is not null.
        field_151002_e.func_77663_a(this, worldIn, entityIn, inventorySlot, isCurrentItem);
    }

    /** onItemUseFinish */
    public ItemStack func_77950_b(World worldIn, EntityPlayer playerIn) { return field_151002_e.func_77654_b(this, worldIn, playerIn); }

    /** onPlayerStoppedUsing */
    public void func_77974_b(World worldIn, EntityPlayer playerIn, int timeLeft) { field_151002_e.func_77615_a(this, worldIn, playerIn, timeLeft); }

    /** getMaxItemUseDuration */
    public int func_77988_m() { return field_151002_e.func_77626_a(this); }

    /** getItemUseAction */
    public EnumAction func_77975_n() { return field_151002_e.func_77661_b(this); }

    /** hitEntity */
    public void func_77961_a(EntityLivingBase entityIn, EntityPlayer playerIn) { field_151002_e.func_77644_a(this, entityIn, playerIn); }

    @Override
    public String toString() {
        return field_77994_a + "x" + (field_151002_e == null ? "null" : field_151002_e.func_77658_a()) + "@" + field_77991_e;
    }
}
