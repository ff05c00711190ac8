// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.World;

/** Another player as the client sees it: the server says where it is, so it does not move by itself. */
public class EntityOtherPlayerMP extends net.minecraft.entity.player.EntityPlayer {
    public EntityOtherPlayerMP(World world, GameProfile profile) {
        super(world, profile);
    }

    @Override
    public void func_70636_d() {
    }
}
