/*
 * Draws the portable crafting screen with the game's crafting table texture. The background is
 * centred in the window, and two labels are drawn over it in the foreground step.
 */
package de.rentatia.unordinaryextras.portable_craftingtable;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

public class GuiContainerPortableCrafting extends GuiContainer {
	private static final ResourceLocation TEXTURE = new ResourceLocation("textures/gui/container/crafting_table.png");

	public GuiContainerPortableCrafting(ContainerPortableCrafting container) {
		super(container);
		// 176 by 166 is the region copied from the texture and the size used for centring.
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
		// With integer division, a window 427 wide gives left = (427 - 176) / 2 = 125.
		int left = (this.field_146294_l - this.field_146999_f) / 2;
		int top = (this.field_146295_m - this.field_147000_g) / 2;
		this.func_73729_b(left, top, 0, 0, this.field_146999_f, this.field_147000_g);
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		this.field_146289_q.func_78276_b("Crafting", 28, 6, 4210752);
		// The label's y is 166 - 96 + 2 = 72, so it follows the height set in the constructor.
		this.field_146289_q.func_78276_b("Inventory", 8, this.field_147000_g - 96 + 2, 4210752);
	}
}
