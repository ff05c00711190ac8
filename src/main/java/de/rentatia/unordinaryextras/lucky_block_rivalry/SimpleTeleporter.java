/*
 * Moves an entity into the world given to the constructor without searching for or building
 * portals. The placement override rescales or replaces the entity's coordinates according to the
 * source and target dimension numbers, sets the position, and zeroes the three motion fields. Both
 * portal-related overrides return false.
 */
package de.rentatia.unordinaryextras.lucky_block_rivalry;

import net.minecraft.entity.Entity;
import net.minecraft.util.BlockPos;
import net.minecraft.world.Teleporter;
import net.minecraft.world.WorldServer;

public class SimpleTeleporter extends Teleporter {

    private final WorldServer targetWorld;

    public SimpleTeleporter(WorldServer worldIn) {
        super(worldIn);
        targetWorld = worldIn;
    }

    @Override
    public void func_180266_a(Entity entity, float yaw) {
        int sourceDim = entity.field_71093_bK;
        int targetDim = targetWorld.field_73011_w.func_177502_q();

        double x = entity.field_70165_t;
        double y = entity.field_70163_u;
        double z = entity.field_70161_v;

        // Dimension-specific coordinate handling
        if (sourceDim == 0 && targetDim == -1) {
            // Overworld -> Nether: Scale coordinates (8:1)
            x /= 8.0;
            // Example: x = 800 becomes 100, while y is left unchanged.
            z /= 8.0;
        } else if (sourceDim == -1 && targetDim == 0) {
            // Nether -> Overworld: Invert scaling (1:8)
            x *= 8.0;
            z *= 8.0;
        } else if (targetDim == 1) {
            // Any -> End: Set fixed End coordinates
            x = 0;
            // This is checked before the End-to-Overworld case, so any trip into dimension 1, even
            // one starting in 1, lands at 0, 80, 0.
            y = 80;
            z = 0;
        } else if (sourceDim == 1 && targetDim == 0) {
            // End -> Overworld: Use world spawn point
            BlockPos spawn = targetWorld.func_175694_M();
            x = spawn.func_177958_n();
            y = spawn.func_177956_o();
            z = spawn.func_177952_p();
        }

        // Pairs no branch matches, such as 1 to -1, keep the entity's current coordinates.
        entity.func_70107_b(x, y, z);
        entity.field_70159_w = 0;
        entity.field_70181_x = 0;
        entity.field_70179_y = 0;
    }

    @Override
    public boolean func_180620_b(Entity entity, float yaw) {
        // no portal creation
        return false;
    }

    @Override
    public boolean func_85188_a(Entity entity) {
        // no portal creation
        return false;
    }
}
