// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * Flies by its motion (drag 0.99, then its gravity); on the server it calls onImpact for the first
 * collidable entity (not itself, not the thrower) its step meets, else for a solid block at the step's end.
 */
public abstract class EntityThrowable extends Entity {
    private EntityLivingBase thrower;
    private String throwerName;

    public EntityThrowable(World world) {
        super(world);
        func_70105_a(0.25F, 0.25F);
    }

    public EntityThrowable(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
    }

    /** Thrown from the thrower's eyes along its look, at speed 1.5. */
    public EntityThrowable(World world, EntityLivingBase thrower) {
        this(world);
        this.thrower = thrower;
        func_70107_b(thrower.field_70165_t, thrower.field_70163_u + thrower.func_70047_e(), thrower.field_70161_v);
        Vec3 look = thrower.func_70040_Z();
        field_70159_w = look.field_72450_a * 0.4D;
        field_70181_x = look.field_72448_b * 0.4D;
        field_70179_y = look.field_72449_c * 0.4D;
        func_70186_c(field_70159_w, field_70181_x, field_70179_y, 1.5F, 1.0F);
    }

    /** setThrowableHeading */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        setHeading(x, y, z, velocity, inaccuracy);
    }

    /** getGravityVelocity */
    protected float func_70185_h() {
        return 0.03F;
    }

    /** onImpact */
    protected abstract void func_70184_a(MovingObjectPosition mop);

    /** getThrower; after a load, the player of the saved name once it is in this world. */
    public EntityLivingBase func_85052_h() {
        if (thrower == null && throwerName != null) thrower = field_70170_p.func_72924_a(throwerName);
        return thrower;
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
        if (throwerName == null && thrower instanceof EntityPlayer) throwerName = thrower.func_70005_c_();
        tag.func_74778_a("ownerName", throwerName == null ? "" : throwerName);
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
        thrower = null;
        throwerName = tag.func_74779_i("ownerName").isEmpty() ? null : tag.func_74779_i("ownerName");
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!field_70170_p.field_72995_K) {
            Entity hit = findEntityOnPath(thrower);
            BlockPos block = hit == null ? solidBlockOnPath() : null;
            if (hit != null) {
                func_70184_a(new MovingObjectPosition(hit));
            } else if (block != null) {
                Vec3 end = new Vec3(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
                func_70184_a(new MovingObjectPosition(end, EnumFacing.UP, block));
            }
        }
        func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
        field_70159_w *= 0.99D;
        field_70181_x *= 0.99D;
        field_70179_y *= 0.99D;
        field_70181_x -= func_70185_h();
    }
}
