/*
 * Flies a thrown hammer outward with light drag and low gravity, turns it back on its first impact
 * and steers it to the throwing player, who then receives it as an item. A server-side hit damages
 * any entity other than the thrower and sets the returning state. That state lives both in the
 * field returning and in slot 20 of field_70180_af: the tick reads slot 20 for drag and the field
 * for homing. Damage and the returning flag go into the tag and are read back through
 * setReturning, so both copies match.
 */
package de.rentatia.unordinaryextras.entities;

import de.rentatia.unordinaryextras.UnordinaryExtras;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class EntityThorHammer extends EntityThrowable {
    /**
     * Defaults to 8. setDamage replaces it, and it is carried into the ThorDamage value of the
     * returned item.
     */
    private float damage = 8.0F;
    /**
     * Plain copy of the returning state; setReturning writes it together with slot 20.
     */
    public boolean returning = false;
    /**
     * Excluded from damage and used as the homing target; it may be null until the tick recovers
     * it.
     */
    private EntityPlayer throwerPlayer;

    private static final float THROW_SPEED = 1.8F;
    private static final float RETURN_SPEED = 0.8F;
    private static final float GRAVITY = 0.01F;

    public EntityThorHammer(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.8F, 0.8F);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Slot 20 starts at 0, meaning outbound; isReturning treats any nonzero byte as returning.
        field_70180_af.func_75682_a(20, (byte)0);
    }

    public boolean isReturning() {
        return field_70180_af.func_75683_a(20) != 0;
    }

    public void setReturning(boolean value) {
        field_70180_af.func_75692_b(20, (byte)(value ? 1 : 0));
        returning = value;
    }

    public EntityThorHammer(World worldIn, EntityLivingBase throwerIn) {
        super(worldIn, throwerIn);
        if (throwerIn instanceof EntityPlayer) {
            this.throwerPlayer = (EntityPlayer)throwerIn;
        }
        this.func_70105_a(0.8F, 0.8F);
        // Aims along the current motion values at THROW_SPEED 1.8, which the override below turns
        // into 2.7 with inaccuracy 0.8.
        this.func_70186_c(
                this.field_70159_w,
                this.field_70181_x,
                this.field_70179_y,
                THROW_SPEED,
                1.0F
        );
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    @Override
    protected void func_70184_a(MovingObjectPosition mop) {
        // Only the first impact on the server counts; once returning is set, later impacts do
        // nothing.
        if (!field_70170_p.field_72995_K && !returning) {
            // A block hit has no entity, so it only plays the sound and starts the return.
            if (mop.field_72308_g != null && mop.field_72308_g != throwerPlayer) {
                mop.field_72308_g.func_70097_a(
                        DamageSource.func_76356_a(this, this.func_85052_h()),
                        damage
                );
            }

            field_70170_p.func_72908_a(field_70165_t, field_70163_u, field_70161_v, "random.explode", 1.0F, 1.0F);
            setReturning(true);
        }
    }

    @Override
    public void func_70071_h_() {
        // After a reload the thrower is known again only by name, through getThrower
        if (throwerPlayer == null && this.func_85052_h() instanceof EntityPlayer) {
            throwerPlayer = (EntityPlayer) this.func_85052_h();
        }

        // Drag is applied before the parent's move: 1 percent per tick outbound, 5 percent when
        // returning.
        if (!isReturning()) {
            field_70159_w *= 0.99D;
            field_70181_x *= 0.99D;
            field_70179_y *= 0.99D;
        } else {
            field_70159_w *= 0.95D;
            field_70181_x *= 0.95D;
            field_70179_y *= 0.95D;
        }

        super.func_70071_h_();

        Vec3 motion = new Vec3(field_70159_w, field_70181_x, field_70179_y);
        // The facing is updated only when there is motion. Yaw is atan2(x, z) and pitch is
        // -asin(y), so straight up gives a pitch of -90.
        if (motion.func_72433_c() > 0) {
            motion = motion.func_72432_b();
            this.field_70177_z = (float)Math.toDegrees(Math.atan2(motion.field_72450_a, motion.field_72449_c));
            this.field_70125_A = -(float)Math.toDegrees(Math.asin(motion.field_72448_b));
        }

        if (returning && throwerPlayer != null) {
            Vec3 targetPos = new Vec3(
                    throwerPlayer.field_70165_t,
                    throwerPlayer.field_70163_u + throwerPlayer.func_70047_e() * 0.8D,
                    throwerPlayer.field_70161_v
            );

            Vec3 direction = targetPos.func_178788_d(new Vec3(field_70165_t, field_70163_u, field_70161_v)).func_72432_b();
            // Speed rises as the hammer closes in: at 10 blocks it is 0.8 × 1.5 = 1.2, at 2 blocks
            // 2.8. The 0.95 drag at the top of the next tick scales this before the move, and
            // pickup below stops it before 5/distance grows large.
            double speed = RETURN_SPEED * (1.0D + 5.0D / this.func_70032_d(this.throwerPlayer));

            this.field_70159_w = direction.field_72450_a * speed;
            this.field_70181_x = direction.field_72448_b * speed;
            this.field_70179_y = direction.field_72449_c * speed;

            if (this.func_70032_d(this.throwerPlayer) < 1.5D) {
                ItemStack stack = this.getHammerItem();

                long currentTime = field_70170_p.func_82737_E();
                NBTTagCompound nbt = stack.func_77978_p();
                // nbt is never null, because getHammerItem always attaches a compound. LastUsed is
                // skipped when field_75098_d of the thrower's field_71075_bZ is true.
                if (!this.throwerPlayer.field_71075_bZ.field_75098_d) nbt.func_74772_a("LastUsed", currentTime);

                // If func_70441_a refuses the stack, it is dropped at the hammer; either way the
                // entity is then removed.
                if (!this.throwerPlayer.field_71071_by.func_70441_a(stack)) {
                    this.func_70099_a(stack, 0.0F);
                }

                func_70106_y();
            }
        }
    }

    @Override
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        // Every heading call, including the one in the second constructor, gets 1.5 times the
        // velocity and 0.8 times the inaccuracy.
        super.func_70186_c(x, y, z, velocity * 1.5F, inaccuracy * 0.8F);
    }

    @Override
    protected float func_70185_h() {
        // GRAVITY, 0.01, is what the parent reads here, so the outbound path sinks only slowly.
        return GRAVITY;
    }

    /**
     * The stack gets a fresh compound holding only ThorDamage; LastUsed is added by the caller
     * when it applies.
     */
    private ItemStack getHammerItem() {
        ItemStack hammer = new ItemStack(UnordinaryExtras.thorHammer);
        hammer.func_77982_d(new NBTTagCompound());
        hammer.func_77978_p().func_74776_a("ThorDamage", this.damage);
        return hammer;
    }

    @Override
    public void func_70014_b(NBTTagCompound tagCompund) {
        super.func_70014_b(tagCompund);
        tagCompund.func_74776_a("ThorDamage", damage);
        tagCompund.func_74757_a("Returning", returning);
    }

    @Override
    public void func_70037_a(NBTTagCompound tagCompund) {
        super.func_70037_a(tagCompund);
        // Goes through setReturning so slot 20 matches the restored field.
        damage = tagCompund.func_74760_g("ThorDamage");
        setReturning(tagCompund.func_74767_n("Returning"));
    }
}
