/*
 * Draws the gilding table screen for a ContainerGildingTable: a 176 by 166 background texture
 * centred in the window, with the translated title drawn on it. Slot positions come from the
 * container, so the texture has to match the coordinates set there.
 */
package de.rentatia.unordinaryextras.gilt_table;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.inventory.Container;
import net.minecraft.util.ResourceLocation;

public class GuiGildingTable extends GuiContainer {
    private static final ResourceLocation GUI_TEXTURE =
            new ResourceLocation("unordinaryextras:textures/gui/gilding_table.png");

    public GuiGildingTable(Container container) {
        super(container);
        this.field_146999_f = 176;
        this.field_147000_g = 166;
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(GUI_TEXTURE);
        // Centring uses integer division: a 427-wide window gives (427 - 176) / 2 = 125, dropping
        // the half pixel.
        int left = (this.field_146294_l - this.field_146999_f) / 2;
        int top = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(left, top, 0, 0, this.field_146999_f, this.field_147000_g);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        this.field_146289_q.func_78276_b(I18n.func_135052_a("container.gilding_table"), 60, 6, 0x404040);
    }
}
