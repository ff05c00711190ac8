// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Teleporter;
import net.minecraft.world.WorldServer;

/** The online players and the ops list. */
public class ServerConfigurationManager {
    private final MinecraftServer server;
    public final List<EntityPlayerMP> field_72404_b = new ArrayList<EntityPlayerMP>();  // playerEntityList
    private final UserListOps ops = new UserListOps();

    public ServerConfigurationManager(MinecraftServer server) {
        this.server = server;
    }

    /** getPlayerByUsername (any case) */
    public EntityPlayerMP func_152612_a(String name) {
        for (EntityPlayerMP p : field_72404_b) {
            if (p.func_70005_c_().equalsIgnoreCase(name)) return p;
        }
        return null;
    }

    public UserListOps func_152603_m() {                             // getOppedPlayers
        return ops;
    }

    public String[] func_72369_d() {                                 // getAllUsernames
        String[] names = new String[field_72404_b.size()];
        for (int i = 0; i < names.length; i++) names[i] = field_72404_b.get(i).func_70005_c_();
        return names;
    }

    /**
     * Moves a player to another dimension: out of its world, placed by the teleporter (while its
     * dimension field still names the world it comes from), then into the target world.
     */
    public void transferPlayerToDimension(EntityPlayerMP player, int dimension, Teleporter teleporter) {
        WorldServer target = server.func_71218_a(dimension);
        player.field_70170_p.func_72973_f(player);
        teleporter.func_180266_a(player, player.field_70177_z);
        player.field_71093_bK = dimension;
        player.field_70170_p = target;
        player.teleported = true;
        target.func_72838_d(player);
    }
}
