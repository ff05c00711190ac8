// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Vec3;

/** Resolves @a (all players), @p (nearest to the sender), @r (a random one) or a player name. */
public class PlayerSelector {
    private static final Random RANDOM = new Random();

    public static <T extends Entity> List<T> func_179656_b(ICommandSender sender, String token, Class<? extends T> targetClass) {
        List<T> players = new ArrayList<T>();
        for (EntityPlayerMP player : MinecraftServer.func_71276_C().func_71203_ab().field_72404_b) {
            if (targetClass.isInstance(player) && (token.startsWith("@") || player.func_70005_c_().equalsIgnoreCase(token))) {
                players.add(targetClass.cast(player));
            }
        }
        if (players.isEmpty() || token.equals("@a") || !token.startsWith("@")) {
            return players;
        }
        if (token.equals("@r")) {
            return new ArrayList<T>(Collections.singletonList(players.get(RANDOM.nextInt(players.size()))));
        }
        if (!token.equals("@p")) {
            return new ArrayList<T>();
        }
        // Nearest to the sender, players in the sender's world first.
        Vec3 at = sender.func_174791_d();
        T best = null;
        double bestScore = Double.MAX_VALUE;
        for (T player : players) {
            double dx = player.field_70165_t - at.field_72450_a;
            double dy = player.field_70163_u - at.field_72448_b;
            double dz = player.field_70161_v - at.field_72449_c;
            double score = dx * dx + dy * dy + dz * dz + (player.field_70170_p == sender.func_130014_f_() ? 0 : 1.0E300);
            if (best == null || score < bestScore) {
                best = player;
                bestScore = score;
            }
        }
        List<T> result = new ArrayList<T>();
        result.add(best);
        return result;
    }
}
