// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

/** Why damage was dealt: a type name, the direct entity and the entity behind it, armour bypass. */
public class DamageSource {
    public static final DamageSource field_76377_j = new DamageSource("generic").func_76348_h();
    public static final DamageSource field_76376_m = new DamageSource("magic").func_76348_h();

    public String field_76373_n;
    private boolean isUnblockable;
    private Entity direct;
    private Entity indirect;

    public DamageSource(String type) { this.field_76373_n = type; }

    private DamageSource(String type, Entity direct, Entity indirect) {
        this(type);
        this.direct = direct;
        this.indirect = indirect;
    }

    public static DamageSource func_76358_a(EntityLivingBase mob) { return new DamageSource("mob", mob, mob); }

    public static DamageSource func_76365_a(EntityPlayer player) { return new DamageSource("player", player, player); }

    /** Thrown thing hit; the thrower (may be null) is the attacker. */
    public static DamageSource func_76356_a(Entity thrown, Entity thrower) { return new DamageSource("thrown", thrown, thrower); }

    protected DamageSource func_76348_h() {
        this.isUnblockable = true;
        return this;
    }

    /** Bypasses armour. */
    public boolean func_76363_c() { return isUnblockable; }

    public String func_76355_l() { return field_76373_n; }

    /** The entity that dealt the damage directly (e.g. the arrow). */
    public Entity func_76364_f() { return direct; }

    /** The entity responsible (e.g. the shooter). */
    public Entity func_76346_g() { return indirect; }

    @Override
    public String toString() { return "DamageSource{" + field_76373_n + "}"; }
}
