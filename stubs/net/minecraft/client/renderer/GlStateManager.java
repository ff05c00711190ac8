// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.client.renderer;

/** GL state; every call does nothing. */
public class GlStateManager {
    public static void func_179084_k() {}

    public static void func_179094_E() {}

    public static void func_179097_i() {}

    public static void func_179114_b(float angle, float x, float y, float z) {}

    public static void func_179121_F() {}

    public static void func_179126_j() {}

    public static void func_179131_c(float red, float green, float blue, float alpha) {}

    public static void func_179132_a(boolean flag) {}

    public static void func_179137_b(double x, double y, double z) {}

    public static void func_179140_f() {}

    public static void func_179145_e() {}

    public static void func_179147_l() {}

    public static void func_179152_a(float x, float y, float z) {}
}
