// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

/**
 * Effect types live in the static array field_76425_a (also the private field "potionTypes"), at their id.
 * A vanilla effect puts itself at its id; one built with the Forge constructor is placed by the mod.
 */
public class Potion {
    public static final Potion[] field_76425_a = new Potion[256];
    private static final Potion[] potionTypes = field_76425_a;

    public static final Potion field_76424_c = new Potion(1, "moveSpeed", false);
    public static final Potion field_76421_d = new Potion(2, "moveSlowdown", true);
    public static final Potion field_76422_e = new Potion(3, "digSpeed", false);
    public static final Potion field_76419_f = new Potion(4, "digSlowDown", true);
    public static final Potion field_76420_g = new Potion(5, "damageBoost", false);
    public static final Potion field_76432_h = new Potion(6, "heal", false);
    public static final Potion field_76433_i = new Potion(7, "harm", true);
    public static final Potion field_76430_j = new Potion(8, "jump", false);
    public static final Potion field_76431_k = new Potion(9, "confusion", true);
    public static final Potion field_76428_l = new Potion(10, "regeneration", false);
    public static final Potion field_76429_m = new Potion(11, "resistance", false);
    public static final Potion field_76426_n = new Potion(12, "fireResistance", false);
    public static final Potion field_76427_o = new Potion(13, "waterBreathing", false);
    public static final Potion field_76441_p = new Potion(14, "invisibility", false);
    public static final Potion field_76440_q = new Potion(15, "blindness", true);
    public static final Potion field_76439_r = new Potion(16, "nightVision", false);
    public static final Potion field_76438_s = new Potion(17, "hunger", true);
    public static final Potion field_76437_t = new Potion(18, "weakness", true);
    public static final Potion field_76436_u = new Potion(19, "poison", true);
    public static final Potion field_82731_v = new Potion(20, "wither", true);
    public static final Potion field_180152_w = new Potion(21, "healthBoost", false);
    public static final Potion field_76444_x = new Potion(22, "absorption", false);
    public static final Potion field_76443_y = new Potion(23, "saturation", false);

    /** The slot in field_76425_a; -1 for a Forge-built effect until it is found there (see func_76396_c). */
    public int field_76415_H;
    private final boolean field_76418_K;
    private final int field_76414_N;
    private String field_76416_I = "";

    private Potion(int id, String name, boolean bad) {
        this.field_76415_H = id;
        this.field_76418_K = bad;
        this.field_76414_N = 0;
        this.field_76416_I = "potion." + name;
        field_76425_a[id] = this;
    }

    /** Forge-style constructor: the effect does not take a slot itself. */
    public Potion(ResourceLocation location, boolean badEffect, int liquidColor) {
        this.field_76415_H = -1;
        this.field_76418_K = badEffect;
        this.field_76414_N = liquidColor;
    }

    /** The effect's slot in field_76425_a (kept in field_76415_H once found). */
    public int func_76396_c() {
        if (field_76415_H < 0 || field_76425_a[field_76415_H] != this) {
            for (int i = 0; i < field_76425_a.length; i++) {
                if (field_76425_a[i] == this) field_76415_H = i;
            }
        }
        return field_76415_H;
    }

    public Potion func_76390_b(String name) {
        this.field_76416_I = name;
        return this;
    }

    public String func_76393_a() { return field_76416_I; }

    public boolean func_76398_f() { return field_76418_K; }

    public int func_76401_j() { return field_76414_N; }

    /**
     * isReady: whether performEffect runs at this remaining duration. Regeneration every 50 ticks at
     * level I, the interval halving with each level up; other effects never.
     */
    public boolean func_76397_a(int duration, int amplifier) {
        if (this != field_76428_l) return false;
        int interval = 50 >> amplifier;
        return interval <= 0 || duration % interval == 0;
    }

    /** performEffect: regeneration heals 1. */
    public void func_76394_a(EntityLivingBase entity, int amplifier) {
        if (this == field_76428_l) entity.func_70691_i(1.0F);
    }
}
