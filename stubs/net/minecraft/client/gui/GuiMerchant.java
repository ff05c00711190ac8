// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.client.gui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.IMerchant;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ContainerMerchant;
import net.minecraft.world.World;

public class GuiMerchant extends GuiContainer {
    private final IMerchant field_147037_w;

    public GuiMerchant(InventoryPlayer playerInventory, IMerchant merchant, World world) {
        super(new ContainerMerchant(playerInventory, merchant, world));
        this.field_147037_w = merchant;
    }

    public IMerchant func_147035_g() { return field_147037_w; }

    /**
     * This stub leaves the background layer empty; the real GuiMerchant draws its texture and
     * trade arrows here.
     */
    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {}
}
