package de.rentatia.unordinaryextras;

import example.HostExample;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Boots the mod once per test JVM through the start example (Surefire forks one JVM a test class),
 * with the players Steve and Alex online.
 */
public final class TestHost {
    private static HostExample host;

    private TestHost() {
    }

    public static HostExample server() {
        return boot(Side.SERVER);
    }

    public static HostExample client() {
        return boot(Side.CLIENT);
    }

    private static synchronized HostExample boot(Side side) {
        if (host == null) {
            try {
                host = HostExample.boot(side, "Steve", "Alex");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return host;
    }

    public static EntityPlayerMP steve() {
        return host.players.get(0);
    }

    public static EntityPlayerMP alex() {
        return host.players.get(1);
    }

    public static void ticks(int count) {
        for (int i = 0; i < count; i++) {
            host.tick();
        }
    }

    /** The console's last chat line, without formatting codes. */
    public static String reply() {
        return host.server.chatLog.isEmpty() ? null
                : host.server.chatLog.get(host.server.chatLog.size() - 1).replaceAll("\u00a7.", "");
    }

    /** Clears a player's inventory and puts the stack into the selected hotbar slot. */
    public static void hold(EntityPlayerMP player, ItemStack stack) {
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            player.field_71071_by.func_70299_a(i, null);
        }
        player.field_71071_by.field_70461_c = 0;
        player.field_71071_by.func_70299_a(0, stack);
    }

    public static int count(EntityPlayerMP player) {
        int items = 0;
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack stack = player.field_71071_by.func_70301_a(i);
            items += stack == null ? 0 : stack.field_77994_a;
        }
        return items;
    }
}
