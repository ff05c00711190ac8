// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * The client. new Minecraft() becomes the singleton; joinServer(name) gives it its world
 * (field_71441_e) and local player (field_71439_g), and the host calls runTick() once a tick.
 */
public class Minecraft {
    private static Minecraft theMinecraft;

    public World field_71441_e;
    public EntityPlayer field_71439_g;
    public GameSettings field_71474_y = new GameSettings();
    public FontRenderer field_71466_p = new FontRenderer();
    public GuiScreen field_71462_r;
    /** Window size; screens get half of it (GUI scale 2). */
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    private final RenderItem renderItem = new RenderItem();
    private final RenderManager renderManager = new RenderManager();
    private final TextureManager textureManager = new TextureManager();
    private final List<Runnable> scheduledTasks = new ArrayList<Runnable>();
    private NetHandlerPlayClient netHandler;

    public Minecraft() {
        theMinecraft = this;
    }

    public static Minecraft func_71410_x() {
        return theMinecraft;
    }

    /** displayGuiScreen: closes the current screen (func_146281_b), then sizes and inits the new one; null closes. */
    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null) field_71462_r.func_146281_b();
        field_71462_r = screen;
        if (screen != null) screen.func_146280_a(this, field_71443_c / 2, field_71440_d / 2);
    }

    /** addScheduledTask: queued until the next runTick(). */
    public void func_152344_a(Runnable task) {
        synchronized (scheduledTasks) {
            scheduledTasks.add(task);
        }
    }

    /** Host: joins the server of this process as the named player. */
    public void joinServer(String name) {
        netHandler = new NetHandlerPlayClient(this, name);
    }

    /**
     * Host tick: what the server sent, the tasks scheduled so far (in order), the world with the local
     * player, what goes back to the server, then a frame.
     */
    public void runTick() {
        if (netHandler != null) netHandler.receive();
        List<Runnable> tasks;
        synchronized (scheduledTasks) {
            tasks = new ArrayList<Runnable>(scheduledTasks);
            scheduledTasks.clear();
        }
        for (Runnable task : tasks) task.run();
        if (field_71441_e == null) return;
        field_71441_e.tick();
        if (netHandler != null) netHandler.send();
        // A frame draws nothing here, but each living entity but the local player gets its specials (name tag).
        for (Entity e : new ArrayList<Entity>(field_71441_e.field_72996_f)) {
            if (e instanceof EntityLivingBase && e != field_71439_g) {
                MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Specials.Pre<EntityLivingBase>((EntityLivingBase) e, renderManager.func_78713_a(e),
                        e.field_70165_t - field_71439_g.field_70165_t, e.field_70163_u - field_71439_g.field_70163_u, e.field_70161_v - field_71439_g.field_70161_v));
            }
        }
    }

    public RenderItem func_175599_af() { return renderItem; }

    public RenderManager func_175598_ae() { return renderManager; }

    public TextureManager func_110434_K() { return textureManager; }
}
