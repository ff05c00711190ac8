// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;

public class GuiChest extends GuiContainer {
    private final IInventory field_147015_w;

    public GuiChest(IInventory upperInventory, IInventory lowerInventory) {
        super(new ContainerChest(upperInventory, lowerInventory, Minecraft.func_71410_x() == null ? null : Minecraft.func_71410_x().field_71439_g));
        this.field_147015_w = lowerInventory;
        this.field_147000_g = 114 + lowerInventory.func_70302_i_() / 9 * 18;
    }

    /** Host: the chest's inventory shown here. */
    public IInventory getLowerInventory() { return field_147015_w; }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {}
}
