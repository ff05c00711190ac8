// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraftforge.event.entity.item;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;

/** Posted when a player drops an item; cancelling keeps the item from being dropped. */
public class ItemTossEvent extends net.minecraftforge.event.entity.EntityEvent {
    public final EntityItem entityItem;
    public final EntityPlayer player;

    public ItemTossEvent(EntityItem entityItem, EntityPlayer player) {
        super(entityItem);
        this.entityItem = entityItem;
        this.player = player;
    }
}
