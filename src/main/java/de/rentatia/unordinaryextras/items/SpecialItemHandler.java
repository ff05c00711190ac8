package de.rentatia.unordinaryextras.items;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class SpecialItemHandler {
	// Puffer-Konfiguration
	private static final int INTERVAL_TICKS = 20; // Prüf-Intervall für die Timemachine (20 Ticks)
	private static final int BUFFER_SIZE = 10;

	@SubscribeEvent
	public void onPlayerTick(LivingEvent.LivingUpdateEvent event) {
		// Handle Events nur für Spieler und on serverside
		if (!(event.entityLiving instanceof EntityPlayer)) {
			return;
		}

		EntityPlayer player = (EntityPlayer) event.entityLiving;
		if(player.field_70170_p.field_72995_K)return;
		long worldTime = player.field_70170_p.func_82737_E();

		// Berechne Slot-Begrenzung basierend auf Servergröße
		int playerCount = player.field_70170_p.field_73010_i.size();
		int maxItems = playerCount >= 20 ? 9 : Integer.MAX_VALUE;

		int count = 0;
		// Schleife über das normale Inventar des Spielers
		for (int i = 0; i < player.field_71071_by.field_70462_a.length && count < maxItems; i++) {
			ItemStack stack = player.field_71071_by.field_70462_a[i];
			if (stack != null && stack.func_77973_b() instanceof ItemTimeMachine) {
				count += 1;

				NBTTagCompound nbt = stack.func_77978_p();
				if (nbt == null) {
					nbt = new NBTTagCompound();
					stack.func_77982_d(nbt);
				}

				// A buffer filled in another dimension is emptied, so no position leads across dimensions
				if (nbt.func_74762_e("Dimension") != player.field_71093_bK) {
					for (int j = 0; j < BUFFER_SIZE; j++) nbt.func_82580_o("Pos" + j + "_X");
					nbt.func_74768_a("Dimension", player.field_71093_bK);
				}

				// update positions every INTERVAL_TICKS ticks
				if (!nbt.func_74764_b("LastBufferUpdate") || (worldTime - nbt.func_74763_f("LastBufferUpdate")) >= INTERVAL_TICKS) {
					// Shift buffer entries
					for (int j = BUFFER_SIZE - 1; j > 0; j--) {
						copyPosition(nbt, j - 1, j);
					}
					// Save the player position
					nbt.func_74780_a("Pos0_X", player.field_70165_t);
					nbt.func_74780_a("Pos0_Y", player.field_70163_u);
					nbt.func_74780_a("Pos0_Z", player.field_70161_v);

					nbt.func_74772_a("LastBufferUpdate", worldTime);
				}
			}
		}
	}

	private void copyPosition(NBTTagCompound nbt, int from, int to) {
		String fromX = "Pos" + from + "_X";
		String fromY = "Pos" + from + "_Y";
		String fromZ = "Pos" + from + "_Z";

		// If all positions of the given element exists
		if (nbt.func_74764_b(fromX) && nbt.func_74764_b(fromY) && nbt.func_74764_b(fromZ)) {
			nbt.func_74780_a("Pos" + to + "_X", nbt.func_74769_h(fromX));
			nbt.func_74780_a("Pos" + to + "_Y", nbt.func_74769_h(fromY));
			nbt.func_74780_a("Pos" + to + "_Z", nbt.func_74769_h(fromZ));
			if (to == BUFFER_SIZE - 1) { // save the pos validation
				nbt.func_74757_a("PosValid", true);
			}
		} else {
			// remove if not valid
			nbt.func_82580_o("Pos" + to + "_X");
			nbt.func_82580_o("Pos" + to + "_Y");
			nbt.func_82580_o("Pos" + to + "_Z");

			if (to == BUFFER_SIZE - 1) { // remove the pos validation
				nbt.func_74757_a("PosValid", false);
			}
		}
	}

	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase != TickEvent.Phase.END)
			return;

		EntityPlayer player = event.player;

		for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
			ItemStack stack = player.field_71071_by.func_70301_a(i);
			if (stack != null && stack.func_77973_b() instanceof ItemThorHammer) {
				NBTTagCompound nbt = stack.func_77978_p();
				if (nbt == null) {
					nbt = new NBTTagCompound();
					stack.func_77982_d(nbt);
				}

				if (!nbt.func_74764_b("ThorOwner")) { // no owner set yet
					nbt.func_74778_a("ThorOwner", player.func_70005_c_());
				} else {
					String owner = nbt.func_74779_i("ThorOwner");
					if (!player.func_70005_c_().equals(owner) && !player.field_71075_bZ.field_75098_d) {
						// Remove item from inventory if the player is not the owner
						player.field_71071_by.func_70299_a(i, null);

						// Drop the item
						player.func_146097_a(stack, false, false);
					}
				}
			}
		}
	}

	@SubscribeEvent
	public void onItemPickup(EntityItemPickupEvent event) {
		// Get the player and item entity
		EntityPlayer player = event.entityPlayer;
		EntityItem entityItem = event.item;
		ItemStack stack = entityItem.func_92059_d();

		// Check if the picked-up item is ItemThorHammer
		if (stack != null && stack.func_77973_b() instanceof ItemThorHammer) {
			NBTTagCompound nbt = stack.func_77978_p();
			if (nbt == null) {
				nbt = new NBTTagCompound();
				stack.func_77982_d(nbt);
			}

			// Check if the owner is already set
			if (!nbt.func_74764_b("ThorOwner")) {
				// No owner yet, allow the pickup
				return;
			} else {
				String ownerName = nbt.func_74779_i("ThorOwner");

				// If the player is not the owner, block the pickup
				if (!player.func_70005_c_().equals(ownerName) && !player.field_71075_bZ.field_75098_d) {
					event.setCanceled(true); // Cancel the pickup event if the player isn't the owner
				}
			}
		}
	}
}
