// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.command.ICommandSender;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The server (one per process, func_71276_C()) and its console. It has worlds for dimensions 0, -1 and 1,
 * each with a stone floor at y = 3 (players stand at y = 4), the player list with the ops list, the
 * command manager and a queue of scheduled tasks. The host drives it with tick().
 */
public class MinecraftServer implements ICommandSender {
    private static final Logger LOG = LogManager.getLogger();
    private static MinecraftServer instance;
    public final WorldServer[] field_71305_c;                        // worldServers: 0, -1, 1
    private final ServerConfigurationManager configurationManager;
    private final ServerCommandManager commandManager = new ServerCommandManager();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<Runnable>();
    /** Chat the console received (unformatted text); it is also printed. */
    public final List<String> chatLog = new ArrayList<String>();

    public MinecraftServer() {
        instance = this;
        field_71305_c = new WorldServer[] {new WorldServer(0), new WorldServer(-1), new WorldServer(1)};
        for (WorldServer w : field_71305_c) w.floorState = Blocks.field_150348_b.func_176223_P();
        configurationManager = new ServerConfigurationManager(this);
    }

    public static MinecraftServer func_71276_C() {                  // getServer
        return instance;
    }

    /** worldServerForDimension (the overworld for an unknown dimension) */
    public WorldServer func_71218_a(int dimension) {
        for (WorldServer w : field_71305_c) {
            if (w.field_73011_w.func_177502_q() == dimension) return w;
        }
        return field_71305_c[0];
    }

    public ServerConfigurationManager func_71203_ab() {              // getConfigurationManager
        return configurationManager;
    }

    public ServerCommandManager func_71187_D() {                     // getCommandManager
        return commandManager;
    }

    /** addScheduledTask: runs on the next tick (any thread may call it). */
    public void func_152344_a(Runnable task) {
        tasks.add(task);
    }

    public String[] func_71213_z() {                                 // getAllUsernames
        return configurationManager.func_72369_d();
    }

    // The console as a command sender

    @Override
    public String func_70005_c_() {
        return "Server";
    }

    @Override
    public IChatComponent func_145748_c_() {
        return new ChatComponentText(func_70005_c_());
    }

    @Override
    public void func_145747_a(IChatComponent message) {
        String text = message.func_150260_c();
        chatLog.add(text);
        System.out.println(text.replaceAll("\u00a7.", ""));           // a console shows no formatting codes
    }

    @Override
    public boolean func_70003_b(int permissionLevel, String command) {
        return true;
    }

    @Override
    public BlockPos func_180425_c() {
        return BlockPos.field_177992_a;
    }

    @Override
    public Vec3 func_174791_d() {
        return new Vec3(0, 0, 0);
    }

    @Override
    public World func_130014_f_() {
        return field_71305_c[0];
    }

    @Override
    public Entity func_174793_f() {
        return null;
    }

    @Override
    public boolean func_174792_t_() {
        return true;
    }

    // Host play

    /** Logs a player in: an offline profile for the name, standing at the spawn point (0.5, 4, 0.5) of world 0. */
    public EntityPlayerMP addPlayer(String name) {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        WorldServer world = field_71305_c[0];
        EntityPlayerMP player = new EntityPlayerMP(this, world, new GameProfile(id, name));
        BlockPos spawn = world.func_175694_M();
        player.func_70107_b(spawn.func_177958_n() + 0.5D, spawn.func_177956_o(), spawn.func_177952_p() + 0.5D);
        configurationManager.field_72404_b.add(player);
        world.func_72838_d(player);
        return player;
    }

    /** Logs a player out: PlayerLoggedOutEvent, then it leaves its world and the player list. */
    public void removePlayer(EntityPlayerMP player) {
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedOutEvent(player));
        player.field_70170_p.func_72973_f(player);
        configurationManager.field_72404_b.remove(player);
    }

    /**
     * Replaces a player by a new entity of the same profile (after death at the spawn of world 0, else in
     * place); the inventory carries over unless it was a death without keepInventory; the ender chest and
     * creative flag carry over; posts PlayerEvent.Clone.
     */
    public EntityPlayerMP respawnPlayer(EntityPlayerMP old) {
        boolean wasDeath = old.func_110143_aJ() <= 0;
        old.field_70170_p.func_72973_f(old);
        configurationManager.field_72404_b.remove(old);
        WorldServer world = wasDeath ? field_71305_c[0] : (WorldServer) old.field_70170_p;
        EntityPlayerMP player = new EntityPlayerMP(this, world, old.func_146103_bH());
        if (wasDeath) {
            BlockPos spawn = world.func_175694_M();
            player.func_70107_b(spawn.func_177958_n() + 0.5D, spawn.func_177956_o(), spawn.func_177952_p() + 0.5D);
        } else {
            player.func_70107_b(old.field_70165_t, old.field_70163_u, old.field_70161_v);
        }
        if (!wasDeath || world.func_82736_K().func_82766_b("keepInventory")) {
            for (int i = 0; i < old.field_71071_by.func_70302_i_(); i++) {
                player.field_71071_by.func_70299_a(i, old.field_71071_by.func_70301_a(i));
            }
        }
        for (int i = 0; i < old.func_71005_bN().func_70302_i_(); i++) {
            player.func_71005_bN().func_70299_a(i, old.func_71005_bN().func_70301_a(i));
        }
        player.field_71075_bZ.field_75098_d = old.field_71075_bZ.field_75098_d;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, wasDeath));
        configurationManager.field_72404_b.add(player);
        world.func_72838_d(player);
        return player;
    }

    /**
     * One server tick: ServerTickEvent START, the scheduled tasks, each world (WorldTickEvent START,
     * world.tick(), WorldTickEvent END), ServerTickEvent END.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        Runnable task;
        while ((task = tasks.poll()) != null) {
            try {
                task.run();
            } catch (RuntimeException e) {
                LOG.error("Error executing task", e);
            }
        }
        for (WorldServer w : field_71305_c) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, w));
            w.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, w));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    /** Runs a typed command line for the sender (see ServerCommandManager). */
    public int runCommand(ICommandSender sender, String line) {
        return commandManager.func_71556_a(sender, line);
    }
}
