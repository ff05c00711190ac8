// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.client.multiplayer;

/** The client's copy of a world (field_72995_K is true). */
public class WorldClient extends net.minecraft.world.World {
    public WorldClient(int dimension) {
        super(dimension, true);
    }
}
