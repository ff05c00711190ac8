/*
 * Groups three parts of one feature: an item that opens GUI 2 on the server, a container with one
 * special slot plus the player's inventory, and the screen drawn over that container. Any tagged
 * stack set into the special slot loses its Unbreakable key at that moment. Whatever is left in
 * the slot goes back to the player when the container closes.
 */
package de.rentatia.unordinaryextras.unbreakable_remover;

import de.rentatia.unordinaryextras.UnordinaryExtras;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class UnbreakableRemoverHandler {

	public static class ItemUnbreakableRemover extends Item {

		@Override
		public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
			if (!world.field_72995_K) {
				// The int casts truncate toward zero, so an x of -2.7 is sent as -2.
				player.openGui(UnordinaryExtras.instance, 2, world, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v);
			}
			return stack;
		}
	}

	/**
	 * Slot 0 is the remover slot, 1-27 the main inventory and 28-36 the hotbar.
	 */
	public static class ContainerUnbreakableRemover extends Container {
		// Every stack put into the slot loses its Unbreakable key; other tags stay.
		private final IInventory inventory = new InventoryBasic("Unbreakable Remover", false, 1) {
			@Override
			public void func_70299_a(int index, ItemStack stack) {
				// Untagged stacks pass through as they are. The key is removed from the stack
				// object itself, so the caller's reference sees the change too.
				if (stack != null && stack.func_77942_o()) {
					stack.func_77978_p().func_82580_o("Unbreakable");
				}
				super.func_70299_a(index, stack);
			}
		};

		public ContainerUnbreakableRemover(EntityPlayer player) {
			// Container slot 0 is the only slot backed by the one-item inventory.
			this.func_75146_a(new Slot(inventory, 0, 80, 35));

			for (int y = 0; y < 3; y++) {
				for (int x = 0; x < 9; x++) {
					// Main inventory indices 9 to 35 become container slots 1 to 27: x 2, y 1
					// gives index 20, drawn at 44, 102.
					this.func_75146_a(new Slot(player.field_71071_by, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
				}
			}

			for (int x = 0; x < 9; x++) {
				// Hotbar indices 0 to 8 become container slots 28 to 36, on the row at y 142.
				this.func_75146_a(new Slot(player.field_71071_by, x, 8 + x * 18, 142));
			}
		}

		@Override
		public boolean func_75145_c(EntityPlayer playerIn) {
			return true;
		}

		@Override
		public void func_75134_a(EntityPlayer playerIn) {
			super.func_75134_a(playerIn);
			// The item in the slot goes back to the player; dropped when the inventory is full.
			ItemStack stack = this.inventory.func_70304_b(0);
			if (stack != null && !playerIn.field_70170_p.field_72995_K && !playerIn.field_71071_by.func_70441_a(stack)) {
				playerIn.func_71019_a(stack, false);
			}
		}

		@Override
		public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
			ItemStack originalStack = null;
			Slot slot = this.field_75151_b.get(index);
			if (slot != null && slot.func_75216_d()) {
				ItemStack stackInSlot = slot.func_75211_c();
				originalStack = stackInSlot.func_77946_l();
				if (index == 0) {
					// From slot 0, the stack is merged into range 1 to 37 with the flag true. From
					// any other slot, it is merged into range 0 to 1 with the flag false. When a
					// merge returns false, null is returned at once.
					if (!this.func_75135_a(stackInSlot, 1, 37, true)) return null;
				} else if (!this.func_75135_a(stackInSlot, 0, 1, false)) {
					return null;
				}
				// A count of 0 after the merge means everything moved, so the slot is cleared;
				// otherwise func_75218_e is called on the slot.
				if (stackInSlot.field_77994_a == 0) slot.func_75215_d(null);
				else slot.func_75218_e();
			}
			// The copy taken before merging is returned, so the caller sees the stack as it was
			// before the move.
			return originalStack;
		}
	}

	public static class GuiUnbreakableRemover extends GuiContainer {
		private static final ResourceLocation TEXTURE = new ResourceLocation("unordinaryextras:textures/gui/unbreakable_remover.png");

		public GuiUnbreakableRemover(ContainerUnbreakableRemover container) {
			super(container);
			this.field_146999_f = 176;
			this.field_147000_g = 166;
		}

		@Override
		protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
			GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
			this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
			// Same centring as the other screens: a window 176 by 166 gives 0, 0.
			int left = (this.field_146294_l - this.field_146999_f) / 2;
			int top = (this.field_146295_m - this.field_147000_g) / 2;
			this.func_73729_b(left, top, 0, 0, this.field_146999_f, this.field_147000_g);
		}

		@Override
		protected void func_146979_b(int mouseX, int mouseY) {
			this.field_146289_q.func_78276_b("Unbreakable Remover", 8, 6, 4210752);
			// The label positions are fixed offsets inside the 176 by 166 background.
			this.field_146289_q.func_78276_b("Inventory", 8, 72, 4210752);
		}
	}
}
