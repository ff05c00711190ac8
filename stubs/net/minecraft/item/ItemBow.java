// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.item;

public class ItemBow extends Item {
    public ItemBow() {
        this.field_77777_bU = 1;
        this.func_77656_e(384);
    }
}
