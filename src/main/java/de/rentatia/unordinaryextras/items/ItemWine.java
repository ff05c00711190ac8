package de.rentatia.unordinaryextras.items;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class ItemWine extends Item {

	private static final String TAG_AGE_START = "AgeStart";
	private static final String TAG_AGE_START_WORLD = "AgeStartWorld";
	private static final String TAG_AGE_MAX = "AgeMax";
	private static final int GLOBAL_AGE_CAP = 510; // Alterlimit in Minuten

	public ItemWine() {
		func_77625_d(1); // setMaxStackSize(1)
		func_77655_b("wine");
	}

	@Override
	public EnumAction func_77661_b(ItemStack stack) {
		return EnumAction.DRINK;
	}

	@Override
	public int func_77626_a(ItemStack stack) {
		return 32;
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World worldIn, EntityPlayer playerIn) {
		playerIn.func_71008_a(stack, this.func_77626_a(stack)); // setItemInUse
		return stack;
	}

	@Override
	public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityPlayer playerIn) {
		if (!worldIn.field_72995_K) {
			int ageMin = getAge(stack, playerIn);
			int ageCap = getAgeMax(stack);
			int amplifier = Math.min(ageMin / 2, ageCap / 2); // Wirkung basierend auf Alter und Alterlimit

			// Effekt hinzufügen (3600 Ticks = 3 Minuten)
			playerIn.func_70690_d(new PotionEffect(Potion.field_76444_x.field_76415_H, 3600, amplifier)); // field_76415_H = id

			// Item wird verbraucht
			stack.field_77994_a--;
		}
		return stack;
	}

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isSelected) {
		if (!world.field_72995_K) {
			NBTTagCompound tag = stack.func_77978_p();
			if (tag == null) {
				tag = new NBTTagCompound(); // Erstelle ein neues NBTTagCompound, wenn keines vorhanden ist
				tag.func_74772_a(TAG_AGE_START_WORLD, world.func_82737_E()); // Setze den Startzeitpunkt
				stack.func_77982_d(tag); // Weisen Sie das NBTTagCompound dem ItemStack zu
			} else if (!tag.func_74764_b(TAG_AGE_START_WORLD)) { // Falls NBT vorhanden, aber ohne den Startzeitpunkt
				tag.func_74772_a(TAG_AGE_START_WORLD, world.func_82737_E()); // Setze den Startzeitpunkt
			}
		}
	}

	// Methode, um das Alterlimit zu berechnen
	private int getAgeMax(ItemStack stack) {
		NBTTagCompound tag = stack.func_77978_p();
		if (tag != null && tag.func_74764_b(TAG_AGE_MAX)) {
			return Math.min(tag.func_74762_e(TAG_AGE_MAX), GLOBAL_AGE_CAP);
		}
		return GLOBAL_AGE_CAP; // Wenn kein spezifisches Alterlimit vorhanden ist, Standardwert
	}

	// Methode zur Berechnung des Alters
	private int getAge(ItemStack stack, EntityPlayer playerIn) {
		if (playerIn != null) {
			NBTTagCompound tag = stack.func_77978_p();
			if (tag != null && tag.func_74764_b(TAG_AGE_START_WORLD)) {
				// Berechne das Alter basierend auf dem Startzeitpunkt
				int ageMin = (int) (((playerIn.field_70170_p.func_82737_E() - tag.func_74763_f(TAG_AGE_START_WORLD)) / 20L) / 60L);

				// Falls das Item ein zusätzliches Alter hat, addiere es dazu
				if (tag.func_74764_b(TAG_AGE_START)) {
					ageMin += tag.func_74762_e(TAG_AGE_START);
				}

				return ageMin;
			}
		}
		return -1; // Falls kein Alter gespeichert wurde, gebe -1 zurück
	}

	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced) {
		// Berechne das Alter
		int ageMin = getAge(stack, playerIn);
		if (ageMin < 0) {
			return;
		} // Falls kein Alter gespeichert wurde, nicht anzeigen

		int max = getAgeMax(stack); // Berechne das Alterlimit

		tooltip.add("Aged: " + ageMin + " minutes");
		tooltip.add("Effect Level: " + Math.min(ageMin / 2, max / 2));
	}
}
