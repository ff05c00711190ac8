// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.world;

import net.minecraft.util.EnumParticleTypes;

/** A server world (field_72995_K is false). */
public class WorldServer extends World {
    public WorldServer(int dimension) {
        super(dimension, false);
    }

    /** spawnParticle for the clients around (draws nothing here) */
    public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count,
            double offsetX, double offsetY, double offsetZ, double speed, int... args) {
    }
}
