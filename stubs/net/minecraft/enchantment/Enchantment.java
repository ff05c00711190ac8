// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.enchantment;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

/** An enchantment puts itself into the id array when built. */
public abstract class Enchantment {
    /**
     * Slots are filled by the constructor and read by func_180306_c; the stub itself builds only
     * protection, sharpness and unbreaking.
     */
    private static final Enchantment[] field_180311_a = new Enchantment[256];
    /** Forge addToBookList entries. */
    public static final List<Enchantment> field_77331_b = new ArrayList<Enchantment>();

    public static final Enchantment field_180310_c = new Plain(0, "protection", 10, EnumEnchantmentType.ARMOR, 4, true).func_77322_b("protect.all");
    public static final Enchantment field_180314_l = new Plain(16, "sharpness", 10, EnumEnchantmentType.WEAPON, 5, false).func_77322_b("damage.all");
    public static final Enchantment field_77347_r = new Plain(34, "unbreaking", 5, EnumEnchantmentType.BREAKABLE, 3, false).func_77322_b("durability");

    public final int field_77352_x;
    private final int field_77333_a;
    public EnumEnchantmentType field_77351_y;
    protected String field_77350_z;

    /**
     * The location is ignored here, while the game also files the enchantment under it for lookup
     * by name.
     */
    protected Enchantment(int id, ResourceLocation location, int weight, EnumEnchantmentType type) {
        if (field_180311_a[id] != null) throw new IllegalArgumentException("Duplicate enchantment id " + id);
        this.field_77352_x = id;
        this.field_77333_a = weight;
        this.field_77351_y = type;
        field_180311_a[id] = this;
    }

    public static Enchantment func_180306_c(int id) {
        return id >= 0 && id < field_180311_a.length ? field_180311_a[id] : null;
    }

    public static void addToBookList(Enchantment enchantment) { field_77331_b.add(enchantment); }

    public int func_77324_c() { return field_77333_a; }

    public int func_77319_d() { return 1; }

    public int func_77325_b() { return 1; }

    public int func_77321_a(int level) { return 1 + level * 10; }

    public int func_77317_b(int level) { return func_77321_a(level) + 5; }

    /** Protection points against the source (EPF); none by default. */
    public int func_77318_a(int level, DamageSource source) { return 0; }

    public Enchantment func_77322_b(String name) {
        this.field_77350_z = name;
        return this;
    }

    public String func_77320_a() { return "enchantment." + field_77350_z; }

    public String func_77316_c(int level) {
        return StatCollector.func_74838_a(func_77320_a()) + " " + StatCollector.func_74838_a("enchantment.level." + level);
    }

    public boolean func_92089_a(ItemStack stack) {
        return stack != null && field_77351_y.func_77557_a(stack.func_77973_b());
    }

    /** The vanilla ones the mod names. */
    private static class Plain extends Enchantment {
        private final int maxLevel;
        private final boolean protects;

        Plain(int id, String name, int weight, EnumEnchantmentType type, int maxLevel, boolean protects) {
            super(id, new ResourceLocation(name), weight, type);
            this.maxLevel = maxLevel;
            this.protects = protects;
        }

        @Override
        public int func_77325_b() { return maxLevel; }

        @Override
        public int func_77318_a(int level, DamageSource source) {
            // The game gives protection no points against damage that can harm creative players;
            // this stub ignores the source.
            return protects ? (int) ((6 + level * level) / 3.0F * 0.75F) : 0;
        }
    }
}
