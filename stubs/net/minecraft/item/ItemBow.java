// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.world.World;

/** A right-click starts drawing the bow; the release shoots an arrow with power by the ticks drawn. */
public class ItemBow extends Item {
    public ItemBow() {
        this.field_77777_bU = 1;
        this.func_77656_e(384);
    }

    /** onItemRightClick: the bow is in use (drawn) from now on. */
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        player.func_71008_a(stack, func_77626_a(stack));
        return stack;
    }

    /** getMaxItemUseDuration */
    @Override
    public int func_77626_a(ItemStack stack) {
        return 72000;
    }

    /**
     * onPlayerStoppedUsing: drawn d = ticks / 20 gives power (d * d + 2 * d) / 3, full (1) from 20 ticks
     * on; under 0.1 nothing is shot. On a server the arrow is spawned from the player.
     */
    @Override
    public void func_77615_a(ItemStack stack, World world, EntityPlayer player, int timeLeft) {
        float drawn = (func_77626_a(stack) - timeLeft) / 20.0F;
        float power = Math.min((drawn * drawn + drawn * 2.0F) / 3.0F, 1.0F);
        if (power < 0.1F || world.field_72995_K) return;
        world.func_72838_d(new EntityArrow(world, player, power));
    }
}
