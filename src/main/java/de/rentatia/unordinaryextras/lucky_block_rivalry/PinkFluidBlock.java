/*
 * Defines a Forge classic fluid block that flows in six steps, returns the fixed value 0xea3663
 * from its per-position override, and keeps itself active through its own scheduled ticks. Each
 * tick runs the parent fluid logic, pokes the 3x3 set of positions on its own level, and queues
 * the next tick after half of the rate its rate override returns. On the client it sometimes
 * spawns tinted redstone particles inside its cube.
 */
package de.rentatia.unordinaryextras.lucky_block_rivalry;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.BlockFluidClassic;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PinkFluidBlock extends BlockFluidClassic {

        public PinkFluidBlock(Fluid fluid, Material material) {
            super(fluid, material);

            // The default state is set with LEVEL at 0 before the flow depth is configured.
            this.func_180632_j(
                    this.field_176227_L.func_177621_b().func_177226_a(LEVEL, 0));
            this.setQuantaPerBlock(6);
        }

        @Override
        public int func_180662_a(IBlockAccess worldIn, BlockPos pos, int renderPass) {
            return 0xea3663;
        }


        /* TICK BEHAVIOR */
        @Override
        public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
            // Parent fluid logic runs first; afterwards this tick always queues another after 10 /
            // 2 = 5 ticks, so the block keeps ticking for as long as it exists.
            super.func_180650_b(world, pos, state, rand);

            // Notify neighbors to update
            for (int x = -1; x <= 1; x++) {
                for (int z = -1; z <= 1; z++) {
                    // The offsets cover x and z from -1 to 1 at the same y, so nine positions are
                    // notified, the block's own included; blocks above and below are not.
                    BlockPos neighbor = pos.func_177982_a(x, 0, z);

                    world.func_180496_d(neighbor, this);
                }
            }

            // Reschedule update
            world.func_175684_a(pos, this, this.func_149738_a(world) / 2); // half the tick rate
        }


        /* PROPERTIES */
        @Override
        public int func_149738_a(World worldIn) {
            // Returning 10 sets the base delay, and the tick method halves it to a 5-tick
            // interval.
            return 10;
        }


        /* PARTICLE EFFECT */
        @Override
        @SideOnly(Side.CLIENT)
        public void func_180655_c(World world, BlockPos pos, IBlockState state, Random rand) {
            super.func_180655_c(world, pos, state, rand);

            // Particle chance (1 in 10)
            if (rand.nextInt(10) == 0) {
                // Adding a random float in [0,1) to each block coordinate puts the particle
                // somewhere inside this block's cube.
                double x = pos.func_177958_n() + rand.nextFloat();
                double y = pos.func_177956_o() + rand.nextFloat();
                double z = pos.func_177952_p() + rand.nextFloat();
                // The three values after the position are 0xea, 0x36 and 0x63 divided by 255
                // (234/255 ≈ 0.92, 54/255 ≈ 0.21, 99/255 ≈ 0.39), matching the value returned by
                // the override above.
                world.func_175688_a(
                        EnumParticleTypes.REDSTONE,
                        x,
                        y,
                        z,
                        0.92D,
                        0.21D,
                        0.39D,
                        0
                );
            }
        }
}
