// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.util;

public class MathHelper {
    public static int func_76128_c(double value) { return (int) Math.floor(value); }

    public static int func_76141_d(float value) { return (int) Math.floor(value); }

    public static int func_76143_f(double value) { return (int) Math.ceil(value); }

    /**
     * Exact Math.sin here; the game reads sine from a 65536-entry lookup table, so its results
     * differ slightly from these.
     */
    public static float func_76126_a(float angle) { return (float) Math.sin(angle); }

    /**
     * Exact Math.cos here, unlike the game, which reads cosine from the same lookup table as sine.
     */
    public static float func_76134_b(float angle) { return (float) Math.cos(angle); }

    public static float func_76129_c(float value) { return (float) Math.sqrt(value); }

    public static float func_76133_a(double value) { return (float) Math.sqrt(value); }

    public static int func_76125_a(int value, int min, int max) { return value < min ? min : value > max ? max : value; }

    public static float func_76131_a(float value, float min, float max) { return value < min ? min : value > max ? max : value; }

    public static double func_151237_a(double value, double min, double max) { return value < min ? min : value > max ? max : value; }

    /** The angle in degrees brought into [-180, 180). */
    public static float func_76142_g(float angle) {
        angle %= 360.0F;
        if (angle >= 180.0F) angle -= 360.0F;
        if (angle < -180.0F) angle += 360.0F;
        return angle;
    }
}
