// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

/** The local player of the client (its world is a client world). */
public class EntityPlayerSP extends net.minecraft.entity.player.EntityPlayer {
    public EntityPlayerSP(World world, GameProfile profile) {
        super(world, profile);
    }

    /** onLivingUpdate: the movement input jumps while the jump key is down and the player is on the ground. */
    @Override
    public void func_70636_d() {
        if (field_70122_E && Minecraft.func_71410_x().field_71474_y.field_74314_A.func_151470_d()) func_70664_aZ();
        super.func_70636_d();
    }
}
