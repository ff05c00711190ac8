package de.rentatia.unordinaryextras;

import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.StatCollector;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Creative tab that lists this mod's items and a set of preset effect stacks. The order of the
 * list.add calls below is the order they appear in the tab.
 */
public class UnordinaryextrasCreativeTab extends CreativeTabs {

	public UnordinaryextrasCreativeTab() {
		// This string is the tab's label key, so renaming it changes which translation entry the
		// tab looks up.
		super("UnordinaryextrasCreativeTab");
	}
	
	/**
	 * The icon item is also the base item for every custom effect stack built in the list method.
	 */
	@Override
	public Item func_78016_d() {
		return Items.field_151068_bn;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
    public void func_78018_a(List<ItemStack> list) {
		ItemStack gilting_table = new ItemStack(UnordinaryExtras.gildingTable);
		list.add(gilting_table);
		ItemStack pink_fluid_bucket = new ItemStack(UnordinaryExtras.pinkFluidBucket);
		list.add(pink_fluid_bucket);
		ItemStack unbreakable_remover = new ItemStack(UnordinaryExtras.unbreakableRemover);
		list.add(unbreakable_remover);
		ItemStack unbreakable_giver = new ItemStack(UnordinaryExtras.unbreakableGiver);
		list.add(unbreakable_giver);
		ItemStack backpack = new ItemStack(UnordinaryExtras.backpack);
		list.add(backpack);
		ItemStack ruler = new ItemStack(UnordinaryExtras.ruler);
		list.add(ruler);
		ItemStack phone = new ItemStack(UnordinaryExtras.phone);
		list.add(phone);
		ItemStack inventory_watcher = new ItemStack(UnordinaryExtras.inventoryWatcher);
		list.add(inventory_watcher);
		ItemStack time_machine = new ItemStack(UnordinaryExtras.timeMachine);
		list.add(time_machine);
		ItemStack portable_crafting_table = new ItemStack(UnordinaryExtras.portableCraftingTable);
		list.add(portable_crafting_table);
		ItemStack portable_ender_chest = new ItemStack(UnordinaryExtras.portableEnderChest);
		list.add(portable_ender_chest);
		ItemStack lootcase = new ItemStack(UnordinaryExtras.lootcase);
		list.add(lootcase);
		ItemStack thor_hammer = new ItemStack(UnordinaryExtras.thorHammer);
		list.add(thor_hammer);
		ItemStack wine = new ItemStack(UnordinaryExtras.wine);
		list.add(wine);
		ItemStack infinite_steak = new ItemStack(UnordinaryExtras.infiniteSteak);
		list.add(infinite_steak);
		ItemStack fireTornadoSpawnegg = new ItemStack(UnordinaryExtras.fireTornadoSpawnEgg);
		list.add(fireTornadoSpawnegg);
		ItemStack iceTornadoSpawnegg = new ItemStack(UnordinaryExtras.iceTornadoSpawnEgg);
		list.add(iceTornadoSpawnegg);

		// Effect IDs are read at runtime instead of hard-coded. The (byte) cast keeps only the low
		// 8 bits, so an ID of 200 would be stored as -56 and would no longer match the effect.
		int waterwalkID = UnordinaryExtras.effectWaterWalk.func_76396_c();
		ItemStack potion9 = new ItemStack(Items.field_151068_bn);
		NBTTagCompound effect9 = new NBTTagCompound();
		NBTTagCompound displayTag9 = new NBTTagCompound();
		NBTTagCompound tag9 = new NBTTagCompound();
		NBTTagList effects9 = new NBTTagList();
		NBTTagList lore9 = new NBTTagList();
		effect9.func_74774_a("Id", (byte)waterwalkID);
		// Durations are in ticks at 20 per second: 4800 / 20 = 240 s, which matches the "4:00"
		// written in the lore below. The lore text is a literal and is never derived from this
		// value, so change both together.
		effect9.func_74768_a("Duration", 4800);
		// Amplifier is zero-based. Level n is stored as n - 1, as in the V and XV stacks further
		// down.
		effect9.func_74774_a("Amplifier", (byte)0);
		effects9.func_74742_a(effect9);
		tag9.func_74782_a("CustomPotionEffects", effects9);
		tag9.func_74768_a("CustomPotionColor", 7536640);
		displayTag9.func_74778_a("Name", StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "fPotion of Water Walking");
		tag9.func_74782_a("display", displayTag9);
		lore9.func_74742_a(new NBTTagString(StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "7" + "Water Walk (4:00)"));
		displayTag9.func_74782_a("Lore", lore9);
		potion9.func_77982_d(tag9);
		// Every effect stack follows the same pattern. Build one effect compound, wrap it in the
		// CustomPotionEffects list, set the color, then add a display name and a single grey lore
		// line.
		list.add(potion9);	
		int healthvisionID = UnordinaryExtras.effectHealthVision.func_76396_c();
		ItemStack potion10 = new ItemStack(Items.field_151068_bn);
		NBTTagCompound effect10 = new NBTTagCompound();
		NBTTagCompound displayTag10 = new NBTTagCompound();
		NBTTagCompound tag10 = new NBTTagCompound();
		NBTTagList effects10 = new NBTTagList();
		NBTTagList lore10 = new NBTTagList();
		effect10.func_74774_a("Id", (byte)healthvisionID);
		// 2400 ticks / 20 = 120 s, shown as "2:00" in the lore.
		effect10.func_74768_a("Duration", 2400);
		effect10.func_74774_a("Amplifier", (byte)0);
		effects10.func_74742_a(effect10);
		tag10.func_74782_a("CustomPotionEffects", effects10);
		tag10.func_74768_a("CustomPotionColor", 7536640);
		displayTag10.func_74778_a("Name", StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "fPotion of Health Vision");
		tag10.func_74782_a("display", displayTag10);
		lore10.func_74742_a(new NBTTagString(StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "7" + "Health Watching (2:00)"));
		displayTag10.func_74782_a("Lore", lore10);
		potion10.func_77982_d(tag10);
		list.add(potion10);		
		int doublejumpID = UnordinaryExtras.effectDoubleJump.func_76396_c();
		ItemStack potion12 = new ItemStack(Items.field_151068_bn);
		NBTTagCompound effect12 = new NBTTagCompound();
		NBTTagCompound displayTag12 = new NBTTagCompound();
		NBTTagCompound tag12 = new NBTTagCompound();
		NBTTagList effects12 = new NBTTagList();
		NBTTagList lore12 = new NBTTagList();
		effect12.func_74774_a("Id", (byte)doublejumpID);
		effect12.func_74768_a("Duration", 4800);
		effect12.func_74774_a("Amplifier", (byte)0);
		effects12.func_74742_a(effect12);
		tag12.func_74782_a("CustomPotionEffects", effects12);
		tag12.func_74768_a("CustomPotionColor", 7536640);
		displayTag12.func_74778_a("Name", StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "fPotion of Air Jumping");
		tag12.func_74782_a("display", displayTag12);
		lore12.func_74742_a(new NBTTagString(StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "7" + "Double Jump (4:00)"));
		displayTag12.func_74782_a("Lore", lore12);
		potion12.func_77982_d(tag12);
		list.add(potion12);
		int autoSprintID = UnordinaryExtras.effectAutoSprint.func_76396_c();
		// The numeric suffixes on these locals do not follow tab order. Only the sequence of
		// list.add calls decides where a stack appears.
		ItemStack potion8 = new ItemStack(Items.field_151068_bn);
		NBTTagCompound effect8 = new NBTTagCompound();
		NBTTagCompound displayTag8 = new NBTTagCompound();
		NBTTagCompound tag8 = new NBTTagCompound();
		NBTTagList effects8 = new NBTTagList();
		NBTTagList lore8 = new NBTTagList();
		effect8.func_74774_a("Id", (byte)autoSprintID);
		// 3600 ticks / 20 = 180 s, shown as "3:00".
		effect8.func_74768_a("Duration", 3600);
		effect8.func_74774_a("Amplifier", (byte)0);
		effects8.func_74742_a(effect8);
		tag8.func_74782_a("CustomPotionEffects", effects8);
		tag8.func_74768_a("CustomPotionColor", 7536640);
		displayTag8.func_74778_a("Name", StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "fPotion of Running");
		lore8.func_74742_a(new NBTTagString(StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "7" + "Auto Sprint (3:00)"));
		displayTag8.func_74782_a("Lore", lore8);
		tag8.func_74782_a("display", displayTag8);
		potion8.func_77982_d(tag8);
		list.add(potion8);
		int killauraID = UnordinaryExtras.effectKillaura.func_76396_c();
		ItemStack potion0 = new ItemStack(Items.field_151068_bn);
		NBTTagCompound effect0 = new NBTTagCompound();
		NBTTagCompound displayTag0 = new NBTTagCompound();
		NBTTagCompound tag0 = new NBTTagCompound();
		NBTTagList effects0 = new NBTTagList();
		NBTTagList lore0 = new NBTTagList();
		effect0.func_74774_a("Id", (byte)killauraID);
		// 900 ticks / 20 = 45 s, shown as "0:45".
		effect0.func_74768_a("Duration", 900);
		effect0.func_74774_a("Amplifier", (byte)0);
		effects0.func_74742_a(effect0);
		tag0.func_74782_a("CustomPotionEffects", effects0);
		tag0.func_74768_a("CustomPotionColor", 7536640);
		displayTag0.func_74778_a("Name", StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "fPotion of Cheating I");
		lore0.func_74742_a(new NBTTagString(StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "7" + "Killaura (0:45)"));
		displayTag0.func_74782_a("Lore", lore0);
		tag0.func_74782_a("display", displayTag0);
		potion0.func_77982_d(tag0);
		list.add(potion0);
		// Second stack for the same killaura effect ID, at a higher level and a shorter time.
		ItemStack potion1 = new ItemStack(Items.field_151068_bn);
		NBTTagCompound effect1 = new NBTTagCompound();
		NBTTagCompound tag1 = new NBTTagCompound();
		NBTTagCompound displayTag1 = new NBTTagCompound();
		NBTTagList lore1 = new NBTTagList();
		NBTTagList effects1 = new NBTTagList();
		effect1.func_74774_a("Id", (byte)killauraID);
		// 600 ticks / 20 = 30 s ("0:30"). Amplifier 1 below means level II.
		effect1.func_74768_a("Duration", 600);
		effect1.func_74774_a("Amplifier", (byte)1);
		effects1.func_74742_a(effect1);
		tag1.func_74782_a("CustomPotionEffects", effects1);
		tag1.func_74768_a("CustomPotionColor", 7536640);
		displayTag1.func_74778_a("Name", StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "fPotion of Cheating II");
		lore1.func_74742_a(new NBTTagString(StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "7" + "Killaura & Bunny Hop (0:30)"));
		displayTag1.func_74782_a("Lore", lore1);
		tag1.func_74782_a("display", displayTag1);
		potion1.func_77982_d(tag1);
		list.add(potion1);
		int healthstealerID = UnordinaryExtras.effectHealthStealer.func_76396_c();
		ItemStack potion3 = new ItemStack(Items.field_151068_bn);
		NBTTagCompound effect3 = new NBTTagCompound();
		NBTTagCompound displayTag3 = new NBTTagCompound();
		NBTTagCompound tag3 = new NBTTagCompound();
		NBTTagList effects3 = new NBTTagList();
		NBTTagList lore3 = new NBTTagList();
		effect3.func_74774_a("Id", (byte)healthstealerID);
		// 300 ticks / 20 = 15 s ("0:15"). Amplifier 4 below is level V, matching "Health Steal V".
		effect3.func_74768_a("Duration", 300);
		effect3.func_74774_a("Amplifier", (byte)4);
		effects3.func_74742_a(effect3);
		tag3.func_74782_a("CustomPotionEffects", effects3);
		tag3.func_74768_a("CustomPotionColor", 7536640);
		displayTag3.func_74778_a("Name", StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "fPotion of Vampire");
		tag3.func_74782_a("display", displayTag3);
		lore3.func_74742_a(new NBTTagString(StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "7" + "Health Steal V (0:15)"));
		displayTag3.func_74782_a("Lore", lore3);
		potion3.func_77982_d(tag3);
		list.add(potion3);
		int bypassArmorID = UnordinaryExtras.effectBypassArmor.func_76396_c();
		ItemStack potion7 = new ItemStack(Items.field_151068_bn);
		NBTTagCompound effect7 = new NBTTagCompound();
		NBTTagCompound displayTag7 = new NBTTagCompound();
		NBTTagCompound tag7 = new NBTTagCompound();		
		NBTTagList effects7 = new NBTTagList();
		NBTTagList lore7 = new NBTTagList();
		effect7.func_74774_a("Id", (byte)bypassArmorID);
		// 1200 ticks / 20 = 60 s, shown as "1:00". The two stacks after this one use the same
		// duration.
		effect7.func_74768_a("Duration", 1200);
		effect7.func_74774_a("Amplifier", (byte)0);
		effects7.func_74742_a(effect7);
		tag7.func_74782_a("CustomPotionEffects", effects7);
		tag7.func_74768_a("CustomPotionColor", 7536640);
		displayTag7.func_74778_a("Name", StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "fPotion of Anti Immortility");
		tag7.func_74782_a("display", displayTag7);
		lore7.func_74742_a(new NBTTagString(StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "7" + "Immortal-Armor Bypass (1:00)"));
		displayTag7.func_74782_a("Lore", lore7);
		potion7.func_77982_d(tag7);
		list.add(potion7);
		// Reuses bypassArmorID with amplifier 1 and 400 ticks (20 s, "0:20"), so this is a second
		// level of the effect above.
		ItemStack potion4 = new ItemStack(Items.field_151068_bn);
		NBTTagCompound effect4 = new NBTTagCompound();
		NBTTagCompound displayTag4 = new NBTTagCompound();
		NBTTagCompound tag4 = new NBTTagCompound();
		NBTTagList effects4 = new NBTTagList();
		NBTTagList lore4 = new NBTTagList();
		effect4.func_74774_a("Id", (byte)bypassArmorID);
		effect4.func_74768_a("Duration", 400);
		effect4.func_74774_a("Amplifier", (byte)1);
		effects4.func_74742_a(effect4);
		tag4.func_74782_a("CustomPotionEffects", effects4);
		tag4.func_74768_a("CustomPotionColor", 7536640);
		displayTag4.func_74778_a("Name", StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "fPotion of Anti Armor");
		tag4.func_74782_a("display", displayTag4);
		lore4.func_74742_a(new NBTTagString(StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "7" + "Armor & Resistance Bypass (0:20)"));
		displayTag4.func_74782_a("Lore", lore4);
		potion4.func_77982_d(tag4);
		list.add(potion4);
		int metalmagnetID = UnordinaryExtras.effectMetalMagnet.func_76396_c();
		ItemStack potion5 = new ItemStack(Items.field_151068_bn);
		NBTTagCompound effect5 = new NBTTagCompound();
		NBTTagCompound displayTag5 = new NBTTagCompound();
		NBTTagCompound tag5 = new NBTTagCompound();
		NBTTagList effects5 = new NBTTagList();
		NBTTagList lore5 = new NBTTagList();
		effect5.func_74774_a("Id", (byte)metalmagnetID);
		effect5.func_74768_a("Duration", 1200);
		effect5.func_74774_a("Amplifier", (byte)0);
		effects5.func_74742_a(effect5);
		tag5.func_74782_a("CustomPotionEffects", effects5);
		tag5.func_74768_a("CustomPotionColor", 7536640);
		displayTag5.func_74778_a("Name", StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "fPotion of Metal Detector");
		tag5.func_74782_a("display", displayTag5);
		lore5.func_74742_a(new NBTTagString(StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "7" + "Metal Magnet (1:00)"));
		displayTag5.func_74782_a("Lore", lore5);
		potion5.func_77982_d(tag5);
		list.add(potion5);
		int damagelimiterID = UnordinaryExtras.effectDamageLimiter.func_76396_c();
		ItemStack potion6 = new ItemStack(Items.field_151068_bn);
		NBTTagCompound effect6 = new NBTTagCompound();
		NBTTagCompound displayTag6 = new NBTTagCompound();
		NBTTagCompound tag6 = new NBTTagCompound();
		NBTTagList effects6 = new NBTTagList();
		NBTTagList lore6 = new NBTTagList();
		effect6.func_74774_a("Id", (byte)damagelimiterID);
		effect6.func_74768_a("Duration", 1200);
		// Amplifier 14 is level XV, as written in the lore line.
		effect6.func_74774_a("Amplifier", (byte)14);
		effects6.func_74742_a(effect6);
		tag6.func_74782_a("CustomPotionEffects", effects6);
		tag6.func_74768_a("CustomPotionColor", 7536640);
		displayTag6.func_74778_a("Name", StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "fPotion of Damage Limiting");
		tag6.func_74782_a("display", displayTag6);
		lore6.func_74742_a(new NBTTagString(StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "7" + "Damage Limiter XV (1:00)"));
		displayTag6.func_74782_a("Lore", lore6);
		potion6.func_77982_d(tag6);
		list.add(potion6);
		int onehitkillID = UnordinaryExtras.effectOneHitKill.func_76396_c();
		// Its 450 ticks come to 22.5 s, not a whole number of seconds.
		ItemStack potion2 = new ItemStack(Items.field_151068_bn);
		NBTTagCompound effect2 = new NBTTagCompound();
		NBTTagCompound displayTag2 = new NBTTagCompound();
		NBTTagCompound tag2 = new NBTTagCompound();
		NBTTagList effects2 = new NBTTagList();
		NBTTagList lore2 = new NBTTagList();
		effect2.func_74774_a("Id", (byte)onehitkillID);
		effect2.func_74768_a("Duration", 450);
		effect2.func_74774_a("Amplifier", (byte)0);
		effects2.func_74742_a(effect2);
		tag2.func_74782_a("CustomPotionEffects", effects2);
		tag2.func_74768_a("CustomPotionColor", 7536640);
		displayTag2.func_74778_a("Name", StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "fPotion of Close Death");
		tag2.func_74782_a("display", displayTag2);
		lore2.func_74742_a(new NBTTagString(StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "7" + "One Hit Death (0:22)"));
		displayTag2.func_74782_a("Lore", lore2);
		potion2.func_77982_d(tag2);
		// The OR sets bit 0x4000 on top of the value read back and leaves every other bit
		// unchanged. No other stack in this tab gets this bit.
		potion2.func_77964_b(potion2.func_77952_i() | 0x4000);
		list.add(potion2);

	}
	
}
