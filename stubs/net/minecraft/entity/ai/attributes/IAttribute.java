// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
    String func_111108_a();          // getAttributeUnlocalizedName

    double func_111109_a(double v);  // clampValue

    double func_111110_b();          // getDefaultValue
}
