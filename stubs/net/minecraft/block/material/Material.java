// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.block.material;

/** Block material: solid, liquid, needs a tool, replaceable. */
public class Material {
    public static final Material field_151579_a = new Material(false, false, false, true);  // air
    public static final Material field_151577_b = new Material(true, false, false, false);  // grass
    public static final Material field_151578_c = new Material(true, false, false, false);  // ground
    public static final Material field_151575_d = new Material(true, false, false, false);  // wood
    public static final Material field_151576_e = new Material(true, false, true, false);   // rock
    public static final Material field_151573_f = new Material(true, false, true, false);   // iron
    public static final Material field_151574_g = new Material(true, false, true, false);   // anvil
    public static final Material field_151586_h = new Material(false, true, false, true);   // water
    public static final Material field_151587_i = new Material(false, true, false, true);   // lava
    public static final Material field_151594_q = new Material(false, false, false, false); // circuits
    public static final Material field_151588_w = new Material(true, false, false, false);  // ice
    public static final Material field_151597_y = new Material(false, false, true, true);   // snow layer

    private final boolean solid;
    private final boolean liquid;
    private final boolean requiresTool;
    private final boolean replaceable;

    public Material(boolean solid, boolean liquid, boolean requiresTool, boolean replaceable) {
        this.solid = solid;
        this.liquid = liquid;
        this.requiresTool = requiresTool;
        this.replaceable = replaceable;
    }

    /** isSolid */
    public boolean func_76220_a() { return solid; }

    /** isLiquid */
    public boolean func_76224_d() { return liquid; }

    /** blocksMovement */
    public boolean func_76230_c() { return solid; }

    /** isReplaceable */
    public boolean func_76222_j() { return replaceable; }

    /** isToolNotRequired */
    public boolean func_76229_l() { return !requiresTool; }
}
