// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.util;

/** Food level (0-20) and saturation; no exhaustion or starving here. */
public class FoodStats {
    private int foodLevel = 20;
    private float saturation = 5.0F;

    /** addStats */
    public void func_75122_a(int food, float saturationModifier) {
        foodLevel = Math.min(foodLevel + food, 20);
        saturation = Math.min(saturation + food * saturationModifier * 2.0F, foodLevel);
    }

    public int func_75116_a() { return foodLevel; }            // getFoodLevel

    public void func_75114_a(int level) { foodLevel = level; } // setFoodLevel

    public float func_75115_e() { return saturation; }          // getSaturationLevel

    public boolean func_75121_c() { return foodLevel < 20; }    // needFood
}
