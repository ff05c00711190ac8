// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.world;

import net.minecraft.entity.Entity;

/** Places an entity arriving in a world; this base one leaves it where it is (no portals here). */
public class Teleporter {
    protected final WorldServer worldServerInstance;

    public Teleporter(WorldServer world) {
        this.worldServerInstance = world;
    }

    /** placeInPortal */
    public void func_180266_a(Entity entity, float yaw) {
    }

    /** placeInExistingPortal */
    public boolean func_180620_b(Entity entity, float yaw) {
        return false;
    }

    /** makePortal */
    public boolean func_85188_a(Entity entity) {
        return false;
    }
}
