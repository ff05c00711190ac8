// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.client.renderer;

/** Lighting; does nothing. */
public class RenderHelper {
    public static void func_74518_a() {}

    public static void func_74520_c() {}
}
