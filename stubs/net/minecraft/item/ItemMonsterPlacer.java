// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.item;

/** Spawn egg base; the mod's eggs override onItemUse. */
public class ItemMonsterPlacer extends Item {
    public ItemMonsterPlacer() {
        this.func_77627_a(true);
    }
}
