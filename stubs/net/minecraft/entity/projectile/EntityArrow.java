// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * Flies by its motion (drag 0.99, gravity 0.05); the first collidable entity (not the shooter) its
 * step meets takes ceil(speed x 2) damage and the arrow is gone; a solid block stops it.
 */
public class EntityArrow extends Entity {
    public Entity field_70250_c;                                     // shootingEntity
    private boolean inGround;

    public EntityArrow(World world) {
        super(world);
        func_70105_a(0.5F, 0.5F);
    }

    public EntityArrow(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
    }

    /** Shot from the shooter's eyes along its look; velocity 1 is a fully drawn bow (speed 3). */
    public EntityArrow(World world, EntityLivingBase shooter, float velocity) {
        this(world);
        this.field_70250_c = shooter;
        func_70107_b(shooter.field_70165_t, shooter.field_70163_u + shooter.func_70047_e() - 0.1D, shooter.field_70161_v);
        Vec3 look = shooter.func_70040_Z();
        func_70186_c(look.field_72450_a, look.field_72448_b, look.field_72449_c, velocity * 3.0F, 1.0F);
    }

    /** setThrowableHeading */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        setHeading(x, y, z, velocity, inaccuracy);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (inGround) return;
        if (!field_70170_p.field_72995_K) {
            Entity hit = findEntityOnPath(field_70250_c);
            if (hit != null) {
                double speed = Math.sqrt(field_70159_w * field_70159_w + field_70181_x * field_70181_x + field_70179_y * field_70179_y);
                Entity source = field_70250_c == null ? this : field_70250_c;
                hit.func_70097_a(DamageSource.func_76356_a(this, source), (float) Math.ceil(speed * 2.0D));
                func_70106_y();
                return;
            }
        }
        if (solidBlockOnPath() != null) {
            inGround = true;
            field_70159_w = field_70181_x = field_70179_y = 0;
            return;
        }
        func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
        field_70159_w *= 0.99D;
        field_70181_x *= 0.99D;
        field_70179_y *= 0.99D;
        field_70181_x -= 0.05D;
    }
}
