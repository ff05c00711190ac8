// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * The client. new Minecraft() becomes the singleton; the host sets field_71441_e (world) and
 * field_71439_g (local player) and calls runTick() to run the scheduled tasks.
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

    /** Host tick: runs the tasks scheduled so far, in order. */
    public void runTick() {
        List<Runnable> tasks;
        synchronized (scheduledTasks) {
            tasks = new ArrayList<Runnable>(scheduledTasks);
            scheduledTasks.clear();
        }
        for (Runnable task : tasks) task.run();
    }

    public RenderItem func_175599_af() { return renderItem; }

    public RenderManager func_175598_ae() { return renderManager; }

    public TextureManager func_110434_K() { return textureManager; }
}
