/*
 * Moves a short-lived tornado toward a nearby player and keeps it hovering two blocks above the
 * first solid block under it. Each tick it also rewrites water and open ground in a box around
 * itself. The tick runs a fixed chain: countdown and end check, steering, move, height snap, block
 * changes, then client particles or a server sound, and last a swirl and lift for every living
 * entity close by. Its only visuals are the particles built in spawnTornadoParticles. Both tag
 * methods are empty, so lifetime, rotationAngle and soundTimer exist only in memory.
 */
package de.rentatia.unordinaryextras.entities;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class EntityIceTornado extends Entity {
    /**
     * Ticks left. It is decremented before the check, so starting from 400 the tornado ends on its
     * 399th tick, when the value reaches 1.
     */
    private int lifetime = 400;
    /**
     * Spiral phase in degrees. It grows by 2.5 per particle call and wraps back once it passes
     * 360, so it stays between 0 and 360.
     */
    private float rotationAngle = 0;
    /**
     * Counts ticks for the server-side sound only; the client branch never touches it.
     */
    private int soundTimer = 0;

    public EntityIceTornado(World world) {
        super(world);
        this.func_70105_a(2.0F, 4.0F);
        this.field_70145_X = true; // Noclip
    }

    /**
     * Empty and without a super call, so this entity adds nothing here.
     */
    @Override
    protected void func_70088_a() {}

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Ends on the countdown or when func_70090_H() is true. melt() adds its particles and
        // sound only in the second case, and the return skips the whole rest of the tick.
        if (--lifetime <= 1 || this.func_70090_H()) {
            melt();
            return;
        }

        // With no player found, the last horizontal motion is kept, so the tornado drifts on in
        // its previous direction.
        EntityPlayer target = field_70170_p.func_72890_a(this, 20);
        if (target != null) {
            double dx = target.field_70165_t - this.field_70165_t;
            double dz = target.field_70161_v - this.field_70161_v;
            double distance = Math.sqrt(dx * dx + dz * dz);
            // Guards the division when the player stands on the tornado's axis. Example: dx 3 and
            // dz 4 give distance 5 and motion 0.09 and 0.12, a horizontal speed of 0.15 at any
            // range.
            if (distance > 0) {
                double speed = 0.15D;
                this.field_70159_w = (dx / distance) * speed;
                this.field_70179_y = (dz / distance) * speed;
            }
        }

        // Moves by the current motion. The vertical part is 0 here because it is cleared at the
        // end of each earlier tick.
        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        BlockPos groundPos = findSolidGround();
        // Snaps the height to 2 above the found block, whatever the move did vertically: a ground
        // block at y 63 puts the tornado at 65.
        this.func_70107_b(
                this.field_70165_t,
                groundPos.func_177956_o() + 2.0F,
                this.field_70161_v
        );

        // Clears vertical motion so nothing builds up between ticks; height comes only from the
        // snap above.
        this.field_70181_x = 0;
        // Called before the side check below, so it runs wherever the tick runs.
        transformEnvironment();

        if (field_70170_p.field_72995_K) {
            spawnTornadoParticles();
        } else {
            // The post-increment makes the sound play on the first server tick and then every 20th
            // tick, with pitch randomized between 0.5 and 0.8.
            if (soundTimer++ % 20 == 0) {
                field_70170_p.func_72956_a(this, "dig.snow", 1.0F, 0.5F + field_70146_Z.nextFloat() * 0.3F);
            }
        }

        // Entities werden in den Tornado hochgezogen
        List<EntityLivingBase> entities = field_70170_p.func_72872_a(
                EntityLivingBase.class,
                this.func_174813_aQ().func_72314_b(1.5, 7.0, 1.5)
        );

        // Each entity in the box, which is widened 1.5 sideways and 7 vertically, gets a push at
        // right angles to the line from the tornado's centre, so it circles the axis while rising.
        for (EntityLivingBase entity : entities) {
            double dx = entity.field_70165_t - this.field_70165_t;
            double dz = entity.field_70161_v - this.field_70161_v;
            double distance = Math.sqrt(dx * dx + dz * dz);
            // The 0.1 floor keeps the direction finite for an entity on the axis. With dx 2 and dz
            // 0, swirlX is 0 and swirlZ is 0.03, a quarter turn from the radius.
            if (distance < 0.1) distance = 0.1;

            double swirlForce = 0.03D;
            double swirlX = -dz / distance * swirlForce;
            double swirlZ = dx / distance * swirlForce;
            // The 0.09 lift is added on every tick the entity stays in the box, on top of its own
            // motion.
            double upwardForce = 0.09D;

            entity.field_70159_w += swirlX;
            entity.field_70179_y += swirlZ;
            entity.field_70181_x += upwardForce;
            // field_70143_R is reset to 0 on each tick the entity is inside.
            entity.field_70143_R = 0;
        }
    }

    /**
     * Scans the column under the floored position downward from its own y, returning the first
     * block whose func_76220_a() test passes. If none passes, it returns the starting position,
     * and the snap then lifts the tornado 2 above where it was.
     */
    private BlockPos findSolidGround() {
        BlockPos currentPos = new BlockPos(
                MathHelper.func_76128_c(this.field_70165_t),
                MathHelper.func_76128_c(this.field_70163_u),
                MathHelper.func_76128_c(this.field_70161_v)
        );

        // The strict bound means y 0 is never tested.
        for (int y = currentPos.func_177956_o(); y > 0; y--) {
            BlockPos checkPos = new BlockPos(currentPos.func_177958_n(), y, currentPos.func_177952_p());
            if (field_70170_p.func_180495_p(checkPos).func_177230_c().func_149688_o().func_76220_a()) {
                return checkPos;
            }
        }
        return currentPos;
    }

    /**
     * Visits an 11 by 5 by 11 box, 605 positions per tick, around the floored position. Because
     * the tornado sits 2 above its ground block, the layers run from that block up to 4 above it.
     */
    private void transformEnvironment() {
        int radius = 5;
        int startX = MathHelper.func_76128_c(this.field_70165_t) - radius;
        int endX = MathHelper.func_76128_c(this.field_70165_t) + radius;
        int startY = MathHelper.func_76128_c(this.field_70163_u) - 2;
        int endY = MathHelper.func_76128_c(this.field_70163_u) + 2;
        int startZ = MathHelper.func_76128_c(this.field_70161_v) - radius;
        int endZ = MathHelper.func_76128_c(this.field_70161_v) + radius;

        for (int x = startX; x <= endX; x++) {
            for (int y = startY; y <= endY; y++) {
                for (int z = startZ; z <= endZ; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    IBlockState state = field_70170_p.func_180495_p(pos);
                    // Each field_150355_j block becomes the default state of field_150432_aD.
                    if (state.func_177230_c() == Blocks.field_150355_j) {
                        field_70170_p.func_175656_a(pos, Blocks.field_150432_aD.func_176223_P());
                    }
                    // Air resting on a solid block gets the default state of field_150431_aC. y
                    // grows in the middle loop, so water at the level below has already been
                    // converted to field_150432_aD, and the exclusion then leaves that converted
                    // block bare.
                    if (state.func_177230_c().isAir(field_70170_p, pos)) {
                        BlockPos below = pos.func_177977_b();
                        IBlockState belowState = field_70170_p.func_180495_p(below);
                        if (belowState.func_177230_c().func_149688_o().func_76220_a()
                                && belowState.func_177230_c() != Blocks.field_150432_aD) {
                            field_70170_p.func_175656_a(pos, Blocks.field_150431_aC.func_176223_P());
                        }
                    }
                }
            }
        }
    }

    private void melt() {
        if (this.func_70090_H()) {
            // 30 particles spread within 1 block sideways and up to 4 up, each drifting upward at
            // 0.1.
            for (int i = 0; i < 30; i++) {
                field_70170_p.func_175688_a(
                        EnumParticleTypes.SNOW_SHOVEL,
                        this.field_70165_t + (field_70146_Z.nextDouble() - 0.5) * 2,
                        this.field_70163_u + field_70146_Z.nextDouble() * 4,
                        this.field_70161_v + (field_70146_Z.nextDouble() - 0.5) * 2,
                        0, 0.1, 0
                );
            }
            field_70170_p.func_72956_a(this, "dig.snow", 1.0F, 1.0F);
        }
        // The entity is removed on both paths, with or without the particles.
        this.func_70106_y();
    }

    /**
     * Builds 8 spirals of rings. layerY steps 0.65 from 0 while below 8, giving 13 layers, so each
     * call makes 104 main particles plus about one extra in ten.
     */
    @SideOnly(Side.CLIENT)
    private void spawnTornadoParticles() {
        // Rotation updaten
        rotationAngle += 2.5F;
        // Wraps to stay near the 0 to 360 range.
        if (rotationAngle > 360) rotationAngle -= 360;

        // Parameter für den Tornado
        int particlesPerLayer = 8;    // Partikel pro Ring
        // The ring radius grows linearly from 2.3 at the base to 3.0 at the top. Halfway, layerY 4
        // gives progress 0.5 and radius 2.65.
        double height = 8.0D;         // Höhe
        double baseRadius = 2.3D;     // Basis radius
        double topRadius = 3.0D;      // Radius oben
        double layerSpacing = 0.65D;  // Abstand zwischen Ringen

        // Partikel spawnen - pro Layer mehrere Spiralpartikel
        for (int i = 0; i < particlesPerLayer; i++) {
            double layerY = 0.0D;
            int layerCount = 0;

            // Von unten nach oben
            while (layerY < height) {
                // Progress: 0 (unten) bis 1 (oben)
                double progress = layerY / height;

                // Radius wächst mit Höhe
                double currentRadius = baseRadius + (topRadius - baseRadius) * progress;

                // Winkel mit Rotation + Layer offset
                double angle = Math.toRadians(
                        rotationAngle +
                                (i * (360.0D / particlesPerLayer)) +
                                (field_70146_Z.nextDouble() - 0.5D) * (360.0D / particlesPerLayer)
                );

                // Höhe - ZUFÄLLIG UM LAYERY HERUM
                double randomLayerY = layerY + (field_70146_Z.nextDouble() - 0.5D) * (layerSpacing / 2.0D);
                // Adds 0.15 per layer on top of randomLayerY's jitter of up to 0.1625, so layer
                // 12, the top one, is raised by 1.8 and the cone reaches above the nominal height.
                double verticalOffset = (layerCount * 0.15D) + (field_70146_Z.nextDouble() - 0.5D) * 0.1D;

                // X,Z koordinaten
                double xOffset = Math.cos(angle) * currentRadius;
                // Spiral i sits at rotationAngle plus i times 45 degrees, with up to 22.5 of
                // jitter either way, so the 8 spirals together cover the whole ring.
                double zOffset = Math.sin(angle) * currentRadius;

                // Partikel spawnen
                field_70170_p.func_175688_a(
                        EnumParticleTypes.SNOW_SHOVEL,
                        this.field_70165_t + xOffset + (field_70146_Z.nextDouble() - 0.5D) * 0.5D,
                        this.field_70163_u + randomLayerY + verticalOffset,
                        this.field_70161_v + zOffset + (field_70146_Z.nextDouble() - 0.5D) * 0.5D,
                        0.0D,
                        0.15D + (progress * 0.1D),
                        0.0D
                );

                // Zusätzliche Partikel für dichteren Effekt
                if (field_70146_Z.nextFloat() < 0.1) {
                    // With probability 0.1, an extra particle is placed at 0.4 of the ring offset
                    // to fill the core.
                    field_70170_p.func_175688_a(
                            EnumParticleTypes.SNOW_SHOVEL,
                            this.field_70165_t + xOffset * 0.4D + (field_70146_Z.nextDouble() - 0.5D) * 0.3D,
                            this.field_70163_u + randomLayerY,
                            this.field_70161_v + zOffset * 0.4D + (field_70146_Z.nextDouble() - 0.5D) * 0.3D,
                            (field_70146_Z.nextDouble() - 0.5D) * 0.1D,
                            0.05D,
                            (field_70146_Z.nextDouble() - 0.5D) * 0.1D
                    );
                }

                layerY += layerSpacing;
                layerCount++;
            }
        }

        // Die Säule in der Mitte
        for (double y = 0; y < height; y += 1.5) {
            // Central column at y 0, 1.5, 3, 4.5, 6 and 7.5: six particles per call.
            field_70170_p.func_175688_a(
                    EnumParticleTypes.SNOW_SHOVEL,
                    this.field_70165_t,
                    this.field_70163_u + y,
                    this.field_70161_v,
                    (field_70146_Z.nextDouble() - 0.5D) * 0.05D,
                    0.15D,
                    (field_70146_Z.nextDouble() - 0.5D) * 0.05D
            );
        }

        // Partikel die aufsteigen
        int snowParticles = 10;
        for (int i = 0; i < snowParticles; i++) {
            double offsetX = (field_70146_Z.nextDouble() - 0.5D) * 4.0D;
            double offsetZ = (field_70146_Z.nextDouble() - 0.5D) * 4.0D;
            // Ten particles scattered up to 2 blocks sideways and 9 to 11 blocks above the
            // position, drifting up at 0.1.
            double offsetY = height + 1.0D + (field_70146_Z.nextDouble() * 2.0D);

            field_70170_p.func_175688_a(
                    EnumParticleTypes.SNOW_SHOVEL, this.field_70165_t + offsetX, this.field_70163_u + offsetY, this.field_70161_v + offsetZ, 0, 0.1, 0);
        }
    }

    /**
     * Both tag methods are empty, so none of this entity's own fields is written or read.
     */
    @Override protected void func_70037_a(NBTTagCompound tag) {}
    @Override protected void func_70014_b(NBTTagCompound tag) {}

    @Override public boolean func_70067_L() { return false; }

    /**
     * Returns false for every pass, so the tornado shows only through its particles.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public boolean shouldRenderInPass(int pass) { return false; }
}
