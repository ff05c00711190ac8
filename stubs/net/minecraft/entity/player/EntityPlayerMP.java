// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.UserListOpsEntry;
import net.minecraft.world.WorldServer;

/** A player on the server; it may run a command when the ops list gives it the command's level. */
public class EntityPlayerMP extends EntityPlayer {
    public final MinecraftServer field_71133_b;                      // mcServer
    /** Host: the server placed this player (login, setPositionAndUpdate, another dimension); its client follows. */
    public boolean teleported = true;

    public EntityPlayerMP(MinecraftServer server, WorldServer world, GameProfile profile) {
        super(world, profile);
        this.field_71133_b = server;
    }

    @Override
    public void func_70634_a(double x, double y, double z) {
        super.func_70634_a(x, y, z);
        teleported = true;
    }

    @Override
    public boolean func_70003_b(int permissionLevel, String command) {
        UserListOpsEntry op = field_71133_b.func_71203_ab().func_152603_m().func_152683_b(func_146103_bH());
        return op != null && op.func_152644_a() >= permissionLevel;
    }
}
