// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.util;

/** Particle kinds the mod spawns (particles draw nothing here). */
public enum EnumParticleTypes {
    SMOKE_NORMAL, CRIT_MAGIC, FLAME, LAVA, CLOUD, REDSTONE, SNOW_SHOVEL, HEART
}
