// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;

/** An active effect: potion id, remaining duration in ticks, amplifier (level - 1). */
public class PotionEffect {
    private final int field_76462_a;
    private int field_76460_b;
    private int field_76461_c;
    private boolean field_82723_d;
    private boolean field_180323_f;

    public PotionEffect(int id, int duration) { this(id, duration, 0); }

    public PotionEffect(int id, int duration, int amplifier) { this(id, duration, amplifier, false, true); }

    public PotionEffect(int id, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.field_76462_a = id;
        this.field_76460_b = duration;
        this.field_76461_c = amplifier;
        this.field_82723_d = ambient;
        this.field_180323_f = showParticles;
        // keeps a mod-placed effect's field_76415_H in step with its slot
        if (id >= 0 && id < Potion.field_76425_a.length && Potion.field_76425_a[id] != null) Potion.field_76425_a[id].func_76396_c();
    }

    public PotionEffect(PotionEffect other) {
        this(other.field_76462_a, other.field_76460_b, other.field_76461_c, other.field_82723_d, other.field_180323_f);
    }

    public int func_76456_a() { return field_76462_a; }

    public int func_76459_b() { return field_76460_b; }

    public int func_76458_c() { return field_76461_c; }

    public boolean func_82720_e() { return field_82723_d; }

    public boolean func_180154_f() { return field_180323_f; }

    /** Takes the other's stronger amplifier, or its longer duration at the same amplifier. */
    public void func_76452_a(PotionEffect other) {
        if (other.field_76461_c > field_76461_c) {
            field_76461_c = other.field_76461_c;
            field_76460_b = other.field_76460_b;
        } else if (other.field_76461_c == field_76461_c && other.field_76460_b > field_76460_b) {
            field_76460_b = other.field_76460_b;
        }
    }

    /** One tick: performEffect when the potion isReady, then the duration counts down; false once over. */
    public boolean func_76455_a(EntityLivingBase entity) {
        if (field_76460_b > 0) {
            Potion potion = field_76462_a >= 0 && field_76462_a < Potion.field_76425_a.length ? Potion.field_76425_a[field_76462_a] : null;
            if (potion != null && potion.func_76397_a(field_76460_b, field_76461_c)) potion.func_76394_a(entity, field_76461_c);
            field_76460_b--;
        }
        return field_76460_b > 0;
    }

    public String func_76453_d() {
        Potion potion = Potion.field_76425_a[field_76462_a];
        return potion == null ? "potion.empty" : potion.func_76393_a();
    }

    public NBTTagCompound func_82719_a(NBTTagCompound tag) {
        tag.func_74774_a("Id", (byte) field_76462_a);
        tag.func_74774_a("Amplifier", (byte) field_76461_c);
        tag.func_74768_a("Duration", field_76460_b);
        tag.func_74757_a("Ambient", field_82723_d);
        tag.func_74757_a("ShowParticles", field_180323_f);
        return tag;
    }

    /** Reads an effect of a CustomPotionEffects entry; null when its (signed byte) id has no potion. */
    public static PotionEffect func_82722_b(NBTTagCompound tag) {
        int id = tag.func_74771_c("Id");
        if (id < 0 || Potion.field_76425_a[id] == null) return null;
        boolean particles = !tag.func_150297_b("ShowParticles", 1) || tag.func_74767_n("ShowParticles");
        return new PotionEffect(id, tag.func_74762_e("Duration"), tag.func_74771_c("Amplifier"), tag.func_74767_n("Ambient"), particles);
    }

    @Override
    public String toString() {
        return func_76453_d() + (field_76461_c > 0 ? " x " + (field_76461_c + 1) : "") + ", Duration: " + field_76460_b;
    }
}
