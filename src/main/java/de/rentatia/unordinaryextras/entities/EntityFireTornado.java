/*
 * Moves a particle-drawn fire column over the ground. Each update counts down its lifetime, steers
 * horizontally toward the player from func_72890_a(this, 20.0), moves, and pins the height to 2
 * above the block from findSolidGround. It then ignites and pushes every living entity in a box
 * around it. It ends through evaporate when lifetime runs down or func_70090_H() is true. The side
 * where field_72995_K is true draws a rotating particle spiral; the other side plays a fire sound
 * every 20 updates.
 */
package de.rentatia.unordinaryextras.entities;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class EntityFireTornado extends Entity {
    
    /**
     * It is decremented before the check, so starting at 400 the first update sees 399 and removal
     * happens on the 399th update. The read and write overrides keep nothing, so a recreated
     * instance starts again at 400.
     */
    private int lifetime = 400; // 20 seconds
    private float rotationAngle = 0;
    /**
     * Post-incremented on the side without particles. The sound plays when its old value is a
     * multiple of 20, i.e. on updates 1, 21, 41 and so on.
     */
    private int soundTimer = 0;
    
    public EntityFireTornado(World world) {
        super(world);
        this.func_70105_a(2.0F, 4.0F); // Taller hitbox for taller tornado
        this.field_70145_X = true; // No clipping
        this.field_70178_ae = true; // Immune to fire
    }
    
    @Override
    protected void func_70088_a() {
        // No data watchers needed
    }
    
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        
        // Check if in water or lifetime expired
        if (--this.lifetime <= 1 || this.func_70090_H()) {
            evaporate();
            return;
        }

        // Find nearest player within 20 blocks to move towards
        EntityPlayer target = this.field_70170_p.func_72890_a(this, 20.0D);
        if (target != null) {
            // Calculate direction to target
            double dx = target.field_70165_t - this.field_70165_t;
            double dz = target.field_70161_v - this.field_70161_v;
            double distance = Math.sqrt(dx * dx + dz * dz);
            
            // Normalize and apply movement
            if (distance > 0) {
                double speed = 0.15D; // Base speed
                this.field_70159_w = (dx / distance) * speed;
                this.field_70179_y = (dz / distance) * speed;
            }
        }
        
        // Move
        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        
        // Keep on ground and snap to solid ground blocks
        BlockPos groundPos = findSolidGround();
        // The height is set from findSolidGround, not from the move, and field_70181_x is zeroed
        // after it. At field_70163_u 70.0, with air at 70, 69 and 68 and a solid block at 67, the
        // tornado settles at 69.0.
        this.func_70107_b(this.field_70165_t, groundPos.func_177956_o() + 2.0F, this.field_70161_v);
        this.field_70181_x = 0;
        
        // Visual effects on client
        if (this.field_70170_p.field_72995_K) {
            spawnTornadoParticles();
        } else {
            // Periodically play sound
            if (soundTimer++ % 20 == 0) {
                this.field_70170_p.func_72956_a(this, "fire.fire", 1.0F, 0.5F + this.field_70146_Z.nextFloat() * 0.3F);
            }
        }
        
        // Fire damage and knockback
        List<EntityLivingBase> entities = this.field_70170_p.func_72872_a(EntityLivingBase.class, 
            this.func_174813_aQ().func_72314_b(1.5D, 7.0D, 1.5D));
        
        for (EntityLivingBase entity : entities) {
            // Set on fire (7 seconds = 140 ticks)
            if (!entity.func_70045_F()) {
                entity.func_70015_d(7);
            }
            
            // Add upward knockback with a swirl around the center
            double dx = entity.field_70165_t - this.field_70165_t;
            double dz = entity.field_70161_v - this.field_70161_v;
            double distance = Math.sqrt(dx * dx + dz * dz);
            
            // Clamping keeps the division finite at the center. An entity 0.05 from the center
            // gets a swirl of 0.015 instead of the full 0.03.
            if (distance < 0.1) distance = 0.1; // Prevent division by zero
            
            // Swirl effect - push in circular direction and up
            double swirlForce = 0.03D; // Spin force
            // (-dz, dx) is the horizontal offset turned a quarter turn, so the push runs around
            // the center. An entity 2 along +x (dx 2, dz 0) gets swirlX 0, swirlZ 0.03 and 0.09 on
            // field_70181_x, added again on each update it stays inside.
            double swirlX = -dz / distance * swirlForce;
            double swirlZ = dx / distance * swirlForce;
            double upwardForce = 0.09D; // Noticeable upward force
            
            entity.field_70159_w += swirlX;
            entity.field_70179_y += swirlZ;
            entity.field_70181_x += upwardForce;
            
            // Reset fall distance to prevent fall damage
            entity.field_70143_R = 0;
        }
    }
    
    /**
     * Walks down from the floored position, checking the starting block first and stopping above y
     * 0, and returns the first block whose func_149688_o().func_76220_a() is true. With no such
     * block, the starting position is returned, so the next height is the floored y plus 2.
     */
    private BlockPos findSolidGround() {
        // Look down to find solid ground
        BlockPos currentPos = new BlockPos(
            MathHelper.func_76128_c(this.field_70165_t),
            MathHelper.func_76128_c(this.field_70163_u),
            MathHelper.func_76128_c(this.field_70161_v)
        );
        
        for (int y = currentPos.func_177956_o(); y > 0; y--) {
            BlockPos checkPos = new BlockPos(currentPos.func_177958_n(), y, currentPos.func_177952_p());
            if (this.field_70170_p.func_180495_p(checkPos).func_177230_c().func_149688_o().func_76220_a()) {
                return checkPos;
            }
        }
        
        return currentPos;
    }
    
    /**
     * Serves both expiry and water. The 30 cloud particles, spread 2 wide and up to 4 high, and
     * the fizz play only when func_70090_H() is true, so an expired tornado simply vanishes
     * through func_70106_y().
     */
    private void evaporate() {
        // Evaporation effect
        if (this.func_70090_H()) {
            for (int i = 0; i < 30; i++) {
                this.field_70170_p.func_175688_a(EnumParticleTypes.CLOUD, 
                    this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * 2.0D,
                    this.field_70163_u + this.field_70146_Z.nextDouble() * 4.0D,
                    this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * 2.0D,
                    0.0D, 0.1D, 0.0D);
            }
            this.field_70170_p.func_72956_a(this, "random.fizz", 1.0F, 1.0F);
        }
        
        this.func_70106_y();
    }
    
    @SideOnly(Side.CLIENT)
    private void spawnTornadoParticles() {
        // At 2.5 per draw, the spiral completes a full turn every 144 draws; the subtraction keeps
        // the angle at or below 360.
        this.rotationAngle += 2.5F;
        if (this.rotationAngle > 360) this.rotationAngle -= 360;
        
        int particlesPerLayer = 14;
        double height = 8.0D;
        double baseRadius = 2.3D;
        double topRadius = 3.0D;
        double layerSpacing = 0.65D;
        
        // Main tornado body
        for (int i = 0; i < particlesPerLayer; i++) {
            int layerCount = 0;
            // Layers at 0, 0.65, … 7.8 give 13 per column, about 182 flame particles per draw.
            // layerCount lifts the top layer a further 1.8, to about 9.6 above field_70163_u.
            for (double y = 0; y < height; y += layerSpacing, layerCount++) {
                double progress = y / height;
                // The radius widens linearly from 2.3 at the bottom to 3.0 at height 8. At y 3.9,
                // progress is 0.4875 and the radius is about 2.64.
                double currentRadius = baseRadius + (topRadius - baseRadius) * progress;
                double angle = Math.toRadians(this.rotationAngle + (i * (360.0D / particlesPerLayer)) + 
                    (this.field_70146_Z.nextDouble() - 0.5D) * (360.0D / particlesPerLayer));
                
                // Jitter each layer and lift it a little more per layer for a spiral look
                double randomLayerY = y + (this.field_70146_Z.nextDouble() - 0.5D) * (layerSpacing / 2);
                double verticalOffset = layerCount * 0.15D + (this.field_70146_Z.nextDouble() - 0.5D) * 0.1D;
                
                double xOffset = Math.cos(angle) * currentRadius;
                double zOffset = Math.sin(angle) * currentRadius;
                
                this.field_70170_p.func_175688_a(EnumParticleTypes.FLAME, 
                    this.field_70165_t + xOffset + (this.field_70146_Z.nextDouble() - 0.5D) * 0.5D,
                    this.field_70163_u + randomLayerY + verticalOffset,
                    this.field_70161_v + zOffset + (this.field_70146_Z.nextDouble() - 0.5D) * 0.5D,
                    0.0D, 0.15D + progress * 0.1D, 0.0D);
                
                // Additional lava particles with reduced spread
                if (this.field_70146_Z.nextFloat() < 0.2) {
                    this.field_70170_p.func_175688_a(EnumParticleTypes.LAVA, 
                        this.field_70165_t + xOffset * 0.4D + (this.field_70146_Z.nextDouble() - 0.5D) * 0.3D,
                        this.field_70163_u + randomLayerY,
                        this.field_70161_v + zOffset * 0.4D + (this.field_70146_Z.nextDouble() - 0.5D) * 0.3D,
                        (this.field_70146_Z.nextDouble() - 0.5D) * 0.1D, 0.05D, 
                        (this.field_70146_Z.nextDouble() - 0.5D) * 0.1D);
                }
            }
        }
        
        // Center column of smoke
        for (double y = 0; y < height; y += 1.2D) {
            this.field_70170_p.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, 
                this.field_70165_t, 
                this.field_70163_u + y,
                this.field_70161_v, 
                (this.field_70146_Z.nextDouble() - 0.5D) * 0.05D, 0.15D, 
                (this.field_70146_Z.nextDouble() - 0.5D) * 0.05D);
        }
        
        // Smoke above the top
        int smokeParticles = 20;
        // The 20 puffs land in a 4 by 4 square between 9 and 11 above field_70163_u, around the
        // top of the flame spiral.
        for (int i = 0; i < smokeParticles; i++) {
            double offsetX = (this.field_70146_Z.nextDouble() - 0.5D) * 4.0D;
            double offsetZ = (this.field_70146_Z.nextDouble() - 0.5D) * 4.0D;
            double offsetY = height + 1.0D + this.field_70146_Z.nextDouble() * 2.0D;
            
            this.field_70170_p.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, 
                this.field_70165_t + offsetX,
                this.field_70163_u + offsetY,
                this.field_70161_v + offsetZ,
                0.0D, 0.1D, 0.0D);
        }
    }
    
    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        // No NBT data to read
    }
    
    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        // No NBT data to write
    }
    
    @Override
    public boolean func_70067_L() {
        return false;
    }
    
    /**
     * Returning false for every pass means no render pass draws the entity, so the particles from
     * spawnTornadoParticles are all that shows of it.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public boolean shouldRenderInPass(int pass) {
        return false;
    }
}
