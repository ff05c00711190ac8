/*
 * Right-clicking on the server teleports the player to the oldest entry of a ten-slot position
 * buffer kept in the stack's NBT (Pos9_X/Y/Z). The item only reads those keys and the PosValid
 * flag; SpecialItemHandler fills them. After a jump outside creative mode the item stores
 * LastUsed, and further uses are refused for COOLDOWN_TICKS. On the client, the durability bar
 * compares the same LastUsed tag with the client world's time to show the remaining cooldown.
 */
package de.rentatia.unordinaryextras.items;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class ItemTimeMachine extends Item {

	/**
	 * At 20 ticks per second this is a 10-second cooldown.
	 */
	private static final int COOLDOWN_TICKS = 200;

	/**
	 * A stack size of 1 gives every time machine its own NBT buffer and cooldown.
	 */
	public ItemTimeMachine() {
		this.func_77655_b("time_machine"); // setUnlocalizedName -> func_77655_b
		this.func_77625_d(1); // setMaxStackSize -> func_77625_d
		this.func_77656_e(0); // setMaxDamage -> func_77656_e
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		// Only the server teleports and writes NBT, so the client copy never records its own
		// LastUsed.
		if (!world.field_72995_K) {
			long currentTime = world.func_82737_E();

			// Initialisiere NBT-Daten, falls nicht vorhanden
			NBTTagCompound nbt = stack.func_77978_p();
			if (nbt == null) {
				nbt = new NBTTagCompound();
				stack.func_77982_d(nbt);
			}

			// Überprüfe Cooldown
			if (nbt.func_74764_b("LastUsed")) {
				long lastUsed = nbt.func_74763_f("LastUsed");
				// Example: with lastUsed 1000, a click at tick 1150 gives 150 < 200 and is
				// ignored, while a click at tick 1200 goes through; creative players skip the
				// check.
				if (((currentTime - lastUsed) < COOLDOWN_TICKS) && !player.field_71075_bZ.field_75098_d) {
					return stack;
				}
			}
			boolean posvalid = nbt.func_74767_n("PosValid");
			// Slot 9 is the oldest buffer entry, and PosValid becomes true only once a shift has
			// filled it, so fresh stacks get the message instead.
			if (posvalid && nbt.func_74764_b("Pos9_X") && nbt.func_74764_b("Pos9_Y") && nbt.func_74764_b("Pos9_Z")) {
				double x = nbt.func_74769_h("Pos9_X");
				double y = nbt.func_74769_h("Pos9_Y");
				double z = nbt.func_74769_h("Pos9_Z");

				player.func_70634_a(x, y, z); // Teleportiere den Spieler
				// Resetting the fall distance keeps a fall that was underway before the jump from
				// causing damage on arrival.
				player.field_70143_R = 0.0F; // Hebe Falldistanz auf

				if (!player.field_71075_bZ.field_75098_d) { // Cooldown nur außerhalb des Kreativmodus setzen
					nbt.func_74772_a("LastUsed", currentTime);
				}
			} else {
				player.func_145747_a(new ChatComponentText(StatCollector.func_74838_a("unordinaryextras.formatingSymbole")+"cTime Machine not working - No Position saved yet!")); // Nachricht an den Spieler
			}
		}

		return stack;
	}

	@Override
	public boolean showDurabilityBar(ItemStack stack) {
		if (stack.func_77942_o() && stack.func_77978_p().func_74764_b("LastUsed")) {
			long lastUsed = stack.func_77978_p().func_74763_f("LastUsed");
			long currentTime = Minecraft.func_71410_x().field_71441_e.func_82737_E(); // Client-seitige Weltzeit
			// The bar shows only while LastUsed lies less than 200 ticks in the past.
			return (currentTime - lastUsed) < COOLDOWN_TICKS;
		}
		return false;
	}

	@Override
	public double getDurabilityForDisplay(ItemStack stack) {
		if (stack.func_77942_o() && stack.func_77978_p().func_74764_b("LastUsed")) {
			long lastUsed = stack.func_77978_p().func_74763_f("LastUsed");
			long currentTime = Minecraft.func_71410_x().field_71441_e.func_82737_E(); // Client-seitige Weltzeit
			long elapsed = currentTime - lastUsed;

			// Example: 50 ticks elapsed gives 1 - 50/200 = 0.75; past 200 ticks the value would go
			// negative, so it is clamped to 0.
			return Math.max(0.0, 1.0 - (double) elapsed / COOLDOWN_TICKS); // Fortschritt (1.0 bis 0.0)
		}
		return 0.0;
	}

	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List<String> tooltip, boolean advanced) {
		tooltip.add("Right Click to teleport yourself");
		tooltip.add("to the position you were 10s ago!");
	}
}
