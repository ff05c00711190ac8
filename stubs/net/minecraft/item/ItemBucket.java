// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Right-click: finds the block looked at (5 blocks), posts FillBucketEvent (an ALLOW result replaces
 * the bucket), else an empty bucket takes water or lava and a full one places its block.
 */
public class ItemBucket extends Item {
    private final Block field_77876_a;

    public ItemBucket(Block containedBlock) {
        this.field_77876_a = containedBlock;
        this.field_77777_bU = 1;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World worldIn, EntityPlayer playerIn) {
        boolean empty = field_77876_a == Blocks.field_150350_a;
        // The game traces the ray against block collision shapes. rayTrace below instead samples
        // 100 points 0.05 apart and stops at the first cell that is not air.
        MovingObjectPosition target = rayTrace(worldIn, playerIn, empty);
        if (target == null) return stack;
        FillBucketEvent event = new FillBucketEvent(playerIn, stack, worldIn, target);
        if (MinecraftForge.EVENT_BUS.post(event)) return stack;
        if (event.getResult() == Event.Result.ALLOW) {
            if (playerIn.field_71075_bZ.field_75098_d) return stack;
            if (--stack.field_77994_a <= 0) return event.result;
            if (!playerIn.field_71071_by.func_70441_a(event.result)) playerIn.func_71019_a(event.result, false);
            return stack;
        }
        BlockPos pos = target.func_178782_a();
        if (empty) {
            // Unlike the game, this stub fills the bucket from flowing liquid as well as from
            // source blocks, and it does not check whether the player may edit the block.
            Material material = worldIn.func_180495_p(pos).func_177230_c().func_149688_o();
            Item filled = material == Material.field_151586_h ? Items.field_151131_as : material == Material.field_151587_i ? Items.field_151129_at : null;
            if (filled == null) return stack;
            worldIn.func_175698_g(pos);
            if (playerIn.field_71075_bZ.field_75098_d) return stack;
            if (--stack.field_77994_a <= 0) return new ItemStack(filled);
            if (!playerIn.field_71071_by.func_70441_a(new ItemStack(filled))) playerIn.func_71019_a(new ItemStack(filled), false);
            return stack;
        }
        BlockPos place = pos.func_177972_a(target.field_178784_b);
        // The game places the liquid into any block that is not solid, and water evaporates in
        // dimensions that vaporize it. Here the target must be replaceable, and water is always
        // placed.
        if (!worldIn.func_180495_p(place).func_177230_c().func_149688_o().func_76222_j()) return stack;
        worldIn.func_175656_a(place, field_77876_a.func_176223_P());
        return playerIn.field_71075_bZ.field_75098_d ? stack : new ItemStack(Items.field_151133_ar);
    }

    /** The first block on the player's line of sight within 5 blocks, liquids only when asked. */
    private static MovingObjectPosition rayTrace(World worldIn, EntityPlayer playerIn, boolean useLiquids) {
        Vec3 look = playerIn.func_70040_Z();
        double x = playerIn.field_70165_t, y = playerIn.field_70163_u + playerIn.func_70047_e(), z = playerIn.field_70161_v;
        BlockPos last = new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        for (int i = 1; i <= 100; i++) {
            double px = x + look.field_72450_a * i * 0.05D, py = y + look.field_72448_b * i * 0.05D, pz = z + look.field_72449_c * i * 0.05D;
            BlockPos pos = new BlockPos((int) Math.floor(px), (int) Math.floor(py), (int) Math.floor(pz));
            if (pos.equals(last)) continue;
            Material material = worldIn.func_180495_p(pos).func_177230_c().func_149688_o();
            if (material != Material.field_151579_a && (useLiquids || !material.func_76224_d())) {
                EnumFacing side = pos.func_177956_o() < last.func_177956_o() ? EnumFacing.UP
                        : pos.func_177956_o() > last.func_177956_o() ? EnumFacing.DOWN
                        : pos.func_177958_n() < last.func_177958_n() ? EnumFacing.EAST
                        : pos.func_177958_n() > last.func_177958_n() ? EnumFacing.WEST
                        : pos.func_177952_p() < last.func_177952_p() ? EnumFacing.SOUTH : EnumFacing.NORTH;
                return new MovingObjectPosition(new Vec3(px, py, pz), side, pos);
            }
            last = pos;
        }
        return null;
    }
}
