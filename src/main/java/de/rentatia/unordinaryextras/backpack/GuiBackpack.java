/*
 * Draws the backpack screen on the client. The three-row backpack uses one custom texture, while
 * the six-row backpack is drawn piece by piece from the 54-slot chest texture. The screen sizes
 * line up with the slot positions set by ContainerBackpack. The size flag is read by casting the
 * container, so the container passed in must be a ContainerBackpack.
 */
package de.rentatia.unordinaryextras.backpack;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.inventory.Container;
import net.minecraft.util.ResourceLocation;

public class GuiBackpack extends GuiContainer {
    private static final ResourceLocation SMALL_TEXTURE = new ResourceLocation("unordinaryextras", "textures/gui/backpack_gui.png");
    private static final ResourceLocation LARGE_TEXTURE = new ResourceLocation("textures/gui/container/generic_54.png");
    private final boolean isLarge;
    private final int inventoryRows;

    public GuiBackpack(Container container) {
        super(container);
        this.isLarge = ((ContainerBackpack)container).isLarge();
        this.inventoryRows = isLarge ? 6 : 3;
        this.field_146999_f = 176;
        this.field_147000_g = isLarge ? 222 : 168;
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        if (isLarge) {
            this.field_146297_k.func_110434_K().func_110577_a(LARGE_TEXTURE);
            // Centres the panel; for example, a screen width of 427 gives (427 - 176) / 2 = 125
            // with integer division.
            int left = (this.field_146294_l - this.field_146999_f) / 2;
            int top = (this.field_146295_m - this.field_147000_g) / 2;
            this.func_73729_b(left, top, 0, 0, this.field_146999_f, 17);
            // The draw is a 17-pixel header, then one 18-pixel strip per row copied from texture y
            // 17, then the 96-pixel player section from texture y 126. With six rows this totals
            // 17 + 108 + 96 = 221 pixels.
            for(int row = 0; row < inventoryRows; row++) {
                this.func_73729_b(left, top + 17 + row * 18, 0, 17, this.field_146999_f, 18);
            }
            // Draw the player inventory section below the backpack rows
            this.func_73729_b(left, top + 17 + (inventoryRows * 18), 0, 126, this.field_146999_f, 96);
        } else {
            this.field_146297_k.func_110434_K().func_110577_a(SMALL_TEXTURE);
            int left = (this.field_146294_l - this.field_146999_f) / 2;
            int top = (this.field_146295_m - this.field_147000_g) / 2;
            // The small texture is copied in one piece at the full 176 by 168 panel size.
            this.func_73729_b(left, top, 0, 0, this.field_146999_f, this.field_147000_g);
        }
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        this.field_146289_q.func_78276_b("Backpack", 8, 6, 4210752);
        // The label sits just above the player grid, which ContainerBackpack places at y 86 or
        // 139.
        this.field_146289_q.func_78276_b("Inventory", 8, isLarge ? 128 : 74, 4210752);
    }
}
