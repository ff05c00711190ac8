// Start example: plays the host around the stand-in in stubs/ (FML's loader and the dedicated
// server, plus the client when asked for); not part of the mod and not the real game.
package example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.relauncher.Side;

public class HostExample {
    public static final String MOD_CLASS = "de.rentatia.unordinaryextras.UnordinaryExtras";

    public final MinecraftServer server;
    public final List<EntityPlayerMP> players = new ArrayList<EntityPlayerMP>();
    /** Set on the client side only. */
    public Minecraft client;

    /**
     * Loads the mod as FML does, starts the server and lets the named players join; on the client side
     * the client then joins as the first of them ("Player" when none is named).
     */
    public static HostExample boot(Side side, String... playerNames) throws Exception {
        if (side.isClient() && playerNames.length == 0) {
            playerNames = new String[] {"Player"};
        }
        FMLCommonHandler.instance().setSide(side);
        FMLCommonHandler.instance().setEffectiveSide(side);
        Minecraft client = side.isClient() ? new Minecraft() : null;
        Object mod = loadMod(Class.forName(MOD_CLASS), side);
        fire(mod, new FMLPreInitializationEvent());
        fire(mod, new FMLInitializationEvent());
        fire(mod, new FMLPostInitializationEvent());
        HostExample host = new HostExample(new MinecraftServer());
        fire(mod, new FMLServerStartingEvent(host.server));
        FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
        for (String name : playerNames) {
            host.players.add(host.server.addPlayer(name));
        }
        if (client != null) {
            host.client = client;
            client.joinServer(playerNames[0]);
        }
        return host;
    }

    private HostExample(MinecraftServer server) {
        this.server = server;
    }

    /** Creates the mod object, injects @Mod.Instance and the @SidedProxy class of the side. */
    private static Object loadMod(Class<?> modClass, Side side) throws Exception {
        if (!modClass.isAnnotationPresent(Mod.class)) {
            throw new IllegalStateException(modClass + " is no @Mod class");
        }
        Object mod = modClass.newInstance();
        for (Field field : modClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            if (field.isAnnotationPresent(Mod.Instance.class)) {
                field.set(null, mod);
            }
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                field.set(null, Class.forName(side.isClient() ? proxy.clientSide() : proxy.serverSide()).newInstance());
            }
        }
        return mod;
    }

    /** Calls each @Mod.EventHandler method of the mod that takes this event. */
    private static void fire(Object mod, Object event) throws Exception {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes().length == 1
                    && method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(mod, event);
            }
        }
    }

    /** One game tick: the server with its worlds, players and tasks, then the client. */
    public void tick() {
        server.tick();
        if (client != null) {
            client.runTick();
        }
    }

    /** Runs a typed command line as the server console; replies are printed by the console. */
    public int command(String line) {
        return server.runCommand(server, line);
    }

    /** java example.HostExample [server|client] [player names...]; commands come on standard input. */
    public static void main(String[] args) throws Exception {
        Side side = args.length > 0 && args[0].equalsIgnoreCase("client") ? Side.CLIENT : Side.SERVER;
        String[] names = new String[Math.max(0, args.length - 1)];
        System.arraycopy(args, Math.min(1, args.length), names, 0, names.length);
        HostExample host = boot(side, names);
        System.out.println("Loaded " + MOD_CLASS + " on the " + side + " side; players: " + host.players.size());

        final LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<String>();
        final String end = new String("end of input");
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    lines.add(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            lines.add(end);
        });
        reader.setDaemon(true);
        reader.start();

        // 20 ticks a second; typed lines run between ticks, on the same thread as the ticks.
        while (true) {
            long start = System.currentTimeMillis();
            host.tick();
            String line;
            while ((line = lines.poll()) != null) {
                if (line == end) {
                    host.tick();
                    System.exit(0);
                }
                if (!line.trim().isEmpty()) {
                    host.command(line.trim());
                }
            }
            Thread.sleep(Math.max(0, 50 - (System.currentTimeMillis() - start)));
        }
    }
}
