/*
 * A spawn egg that puts a fire tornado beside the clicked block face. On the server it creates the
 * entity, centres it on that block and adds it to the world. The stack shrinks by one unless the
 * player is in creative mode.
 */
package de.rentatia.unordinaryextras.items;

import de.rentatia.unordinaryextras.entities.EntityFireTornado;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemMonsterPlacer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class ItemFireTornadoSpawnEgg extends ItemMonsterPlacer {

    public ItemFireTornadoSpawnEgg() {
        this.func_77655_b("fire_tornado_spawn_egg");
        this.setRegistryName("fire_tornado_spawn_egg");
        // A null creative tab keeps the egg out of every creative-menu tab.
        this.func_77637_a(null);
        this.func_77625_d(64);
    }

    @Override
    public int func_82790_a(ItemStack stack, int renderPass) {
        // Render pass 0 takes the base colour; every later pass takes the second colour.
        return renderPass == 0 ? 0xFF4500 : 0xFFD700;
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
            EntityFireTornado tornado = new EntityFireTornado(world);
            // Moves one block off the clicked face; for example, clicking the top of (10, 64, -3)
            // spawns at (10.5, 65, -2.5), centred horizontally.
            BlockPos spawnPos = pos.func_177972_a(side);

            tornado.func_70107_b(
                    spawnPos.func_177958_n() + 0.5,
                    spawnPos.func_177956_o(),
                    spawnPos.func_177952_p() + 0.5
            );

            world.func_72838_d(tornado);

            if (!player.field_71075_bZ.field_75098_d) {
                stack.field_77994_a--;
            }
        }
        // Returns true on both sides, so the client also reports the click as handled even though
        // only the server spawns.
        return true;
    }
}
