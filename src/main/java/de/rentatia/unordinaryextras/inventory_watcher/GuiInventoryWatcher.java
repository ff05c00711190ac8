/*
 * Draws the screen for a container of watched slots. The constructor takes the target player's
 * name once and sets the panel height. Each frame the background texture is centred in the window,
 * and the name is drawn as a title in the panel's top-left corner.
 */
package de.rentatia.unordinaryextras.inventory_watcher;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.util.ResourceLocation;

public class GuiInventoryWatcher extends GuiContainer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("unordinaryextras:textures/gui/inventory_watcher.png");
    private final IInventory targetInventory;
    private final String targetPlayerName;

    public GuiInventoryWatcher(Container container, IInventory targetInventory, EntityPlayer targetPlayer) {
        super(container);
        this.targetInventory = targetInventory;
        // The name is read once here, so the title keeps it for as long as the screen is open.
        this.targetPlayerName = targetPlayer.func_70005_c_();
        // The background centring below and the texture blit use this 166-pixel height, so they
        // must agree with the texture's layout.
        field_147000_g = 166;
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        // Foreground drawing is relative to the panel, so (8, 6) stays at the panel's corner
        // wherever the panel is centred.
        field_146289_q.func_78276_b("Inventory of " + targetPlayerName, 8, 6, 4210752);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        // Resets the colour to opaque white so that a tint left over from earlier drawing does not
        // colour the texture.
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        field_146297_k.func_110434_K().func_110577_a(TEXTURE);
        // Centres the panel; a 400-wide field and 176-wide panel give left = (400 - 176) / 2 = 112.
        // Odd differences lose half a pixel to integer division.
        int left = (field_146294_l - field_146999_f) / 2;
        int top = (field_146295_m - field_147000_g) / 2;
        // Copies a panel-sized region starting at texture origin (0, 0) to the centred position.
        func_73729_b(left, top, 0, 0, field_146999_f, field_147000_g);
    }
}
