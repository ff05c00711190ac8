/*
 * A spawn egg for an ice tornado that works like the fire egg. On the server it places the tornado
 * centred on the block next to the clicked face and spawns it. It takes one egg unless the player
 * is in creative mode.
 */
package de.rentatia.unordinaryextras.items;

import de.rentatia.unordinaryextras.entities.EntityIceTornado;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemMonsterPlacer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class ItemIceTornadoSpawnEgg extends ItemMonsterPlacer {

    public ItemIceTornadoSpawnEgg() {
        this.func_77655_b("ice_tornado_spawn_egg");
        this.setRegistryName("ice_tornado_spawn_egg");
        // With no creative tab, the egg only appears through other means of getting it.
        this.func_77637_a(null);
        this.func_77625_d(64);
    }

    @Override
    public int func_82790_a(ItemStack stack, int renderPass) {
        // The first value colours pass 0 (the base); the second colours every other pass.
        return renderPass == 0 ? 0xF3FF : 0xFBFBFB;
    }

    @Override
    public boolean func_180614_a(
            ItemStack stack,
            EntityPlayer player,
            World world,
            BlockPos pos,
            EnumFacing side,
            float hitX, float hitY, float hitZ) {

        if (!world.field_72995_K) {
            EntityIceTornado tornado = new EntityIceTornado(world);
            // The adjacent block position keeps the tornado out of the clicked block; the added
            // 0.5 on x and z centres it.
            BlockPos spawnPos = pos.func_177972_a(side);

            tornado.func_70107_b(
                    spawnPos.func_177958_n() + 0.5,
                    spawnPos.func_177956_o(),
                    spawnPos.func_177952_p() + 0.5
            );

            world.func_72838_d(tornado);

            // Creative players keep the egg; everyone else loses one per spawn.
            if (!player.field_71075_bZ.field_75098_d) {
                stack.field_77994_a--;
            }
        }
        return true;
    }
}
