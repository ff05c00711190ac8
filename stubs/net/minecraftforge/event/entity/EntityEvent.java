// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;

public class EntityEvent extends net.minecraftforge.fml.common.eventhandler.Event {
    public final Entity entity;

    public EntityEvent(Entity entity) {
        this.entity = entity;
    }
}
