// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.client.network;

import com.mojang.authlib.GameProfile;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

/**
 * The client's connection to the server in this process. Instead of packets, plain copies once a client
 * tick: receive() takes over the server's world of the local player's dimension (floor, blocks, tile
 * entity descriptions), the other players in it, the local player's inventory, health, effects, chat and
 * teleports, opens the screens the server opened for it and shows their containers' slots; send() gives the local player's movement to
 * its server player and closes there what the client closed.
 */
public class NetHandlerPlayClient {
    private final Minecraft mc;
    private final String name;
    private final Map<UUID, EntityOtherPlayerMP> others = new HashMap<UUID, EntityOtherPlayerMP>();
    private EntityPlayerMP twin;
    private int chatCopied;
    private GuiScreen serverScreen;
    private Container serverContainer;

    /** Logs in as the named player, whose server player must be online. */
    public NetHandlerPlayClient(Minecraft mc, String name) {
        this.mc = mc;
        this.name = name;
        receive();
    }

    public void receive() {
        EntityPlayerMP from = null;
        for (EntityPlayerMP p : MinecraftServer.func_71276_C().func_71203_ab().field_72404_b) {
            if (p.func_70005_c_().equals(name)) from = p;
        }
        if (from == null) throw new IllegalStateException(name + " is not on the server");
        if (from != twin) {
            twin = from;
            chatCopied = 0;
        }
        if (mc.field_71441_e == null || mc.field_71441_e.field_73011_w.func_177502_q() != twin.field_71093_bK) changeWorld();
        World world = mc.field_71441_e;
        EntityPlayer player = mc.field_71439_g;
        world.mirrorBlocks(twin.field_70170_p);
        if (twin.teleported) {
            twin.teleported = false;
            player.func_70107_b(twin.field_70165_t, twin.field_70163_u, twin.field_70161_v);
            player.field_70159_w = player.field_70181_x = player.field_70179_y = 0;
        }
        copyPlayer(twin, player);
        while (chatCopied < twin.chatLog.size()) {
            String line = twin.chatLog.get(chatCopied++);
            player.chatLog.add(line);
            System.out.println("[CHAT] " + line.replaceAll("\u00a7.", ""));
        }
        receiveOthers(world);
        if (serverScreen != null && twin.field_71070_bA != serverContainer) {
            if (mc.field_71462_r == serverScreen) mc.func_147108_a(null);
            serverScreen = null;
        }
        Consumer<EntityPlayer> open = twin.screenToOpen;
        if (open != null) {
            twin.screenToOpen = null;
            open.accept(player);
            serverScreen = mc.field_71462_r;
            serverContainer = twin.field_71070_bA;
        }
        if (serverScreen instanceof GuiContainer) {
            Container shown = ((GuiContainer) serverScreen).field_147002_h;
            for (int i = 0; i < Math.min(shown.field_75151_b.size(), serverContainer.field_75151_b.size()); i++) {
                ItemStack stack = serverContainer.func_75139_a(i).func_75211_c();
                if (!ItemStack.func_77989_b(stack, shown.func_75139_a(i).func_75211_c())) {
                    shown.func_75139_a(i).func_75215_d(stack == null ? null : stack.func_77946_l());
                }
            }
        }
    }

    public void send() {
        EntityPlayer player = mc.field_71439_g;
        twin.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v);
        twin.field_70177_z = player.field_70177_z;
        twin.field_70125_A = player.field_70125_A;
        if (serverScreen != null && mc.field_71462_r != serverScreen) {
            if (twin.field_71070_bA == serverContainer) twin.func_71053_j();
            serverScreen = null;
        }
    }

    /** The local player (its own id, from its bare name) goes into a new client world of its server player's dimension. */
    private void changeWorld() {
        WorldClient world = new WorldClient(twin.field_71093_bK);
        EntityPlayer player = mc.field_71439_g;
        if (player == null) {
            player = new EntityPlayerSP(world, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name));
            mc.field_71439_g = player;
        } else {
            player.field_70170_p.func_72973_f(player);
            player.field_71093_bK = twin.field_71093_bK;
        }
        mc.field_71441_e = world;
        twin.teleported = true;
        world.func_72838_d(player);
    }

    /** Every other player of the server world shows as a client-side player of the same profile. */
    private void receiveOthers(World world) {
        Set<UUID> present = new HashSet<UUID>();
        for (EntityPlayer p : twin.field_70170_p.field_73010_i) {
            if (p == twin) continue;
            present.add(p.func_110124_au());
            EntityOtherPlayerMP other = others.get(p.func_110124_au());
            if (other == null || other.field_70170_p != world) {
                other = new EntityOtherPlayerMP(world, p.func_146103_bH());
                others.put(p.func_110124_au(), other);
                world.func_72838_d(other);
            }
            other.func_70107_b(p.field_70165_t, p.field_70163_u, p.field_70161_v);
            other.field_70177_z = p.field_70177_z;
            other.field_70125_A = p.field_70125_A;
            copyPlayer(p, other);
        }
        for (Iterator<Map.Entry<UUID, EntityOtherPlayerMP>> it = others.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<UUID, EntityOtherPlayerMP> entry = it.next();
            if (!present.contains(entry.getKey())) {
                entry.getValue().field_70170_p.func_72973_f(entry.getValue());
                it.remove();
            }
        }
    }

    /** Health, absorption, effects and the inventory; a stack is copied only when it changed. */
    private static void copyPlayer(EntityPlayer from, EntityPlayer to) {
        to.mirrorLiving(from);
        IInventory source = from.field_71071_by;
        for (int i = 0; i < source.func_70302_i_(); i++) {
            ItemStack stack = source.func_70301_a(i);
            if (!ItemStack.func_77989_b(stack, to.field_71071_by.func_70301_a(i))) {
                to.field_71071_by.func_70299_a(i, stack == null ? null : stack.func_77946_l());
            }
        }
        to.field_71071_by.field_70461_c = from.field_71071_by.field_70461_c;
    }
}
