/*
 * Builds a creative-menu tab that lists the mod's items first and then a run of potions carrying
 * the mod's custom effects. The client fills the tab by calling the list method. That method
 * appends a plain stack for each mod item, read from static fields on UnordinaryExtras, then
 * builds each potion by hand from NBT. Every potion block uses the same recipe: one effect
 * compound with Id, Duration and Amplifier inside a CustomPotionEffects list, a shared
 * CustomPotionColor, and a display compound holding a name and one lore line. Stacks appear in the
 * tab in the order they are added.
 */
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
 * Holds no state of its own, so every call to the list method builds fresh stacks and nothing is
 * reused between openings of the tab.
 */
public class UnordinaryextrasCreativeTab extends CreativeTabs {

	/**
	 * The label passed up is the key the tab's title is looked up under, so renaming it also needs
	 * a matching change in the translation files.
	 */
	public UnordinaryextrasCreativeTab() {
		super("UnordinaryextrasCreativeTab");
	}
	
	/**
	 * Uses the vanilla potion item as the tab icon, which fits the potions that fill most of the
	 * tab.
	 */
	@Override
	public Item func_78016_d() {
		return Items.field_151068_bn;
	}
	
	/**
	 * Exists only on the client. It appends to the list it is given without clearing it, so
	 * anything the caller already put there stays ahead of these stacks.
	 */
	@Override
	@SideOnly(Side.CLIENT)
    public void func_78018_a(List<ItemStack> list) {
		// Each mod item is wrapped as a one-count stack with damage 0. The static fields on
		// UnordinaryExtras must already hold their items when the tab is first listed.
		ItemStack gilting_table = new ItemStack(UnordinaryExtras.gildingTable);
		// The tab shows stacks in add order, so moving an add call moves that item in the tab.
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

		// The effect's numeric ID is read at listing time rather than written as a literal, so the
		// stack follows whatever ID the effect was registered with. Durations below are in game
		// ticks at 20 per second: 4800 ticks is 240 s, which matches the "4:00" in the lore.
		int waterwalkID = UnordinaryExtras.effectWaterWalk.func_76396_c();
		// A plain potion item; its name, lore and effect come only from the NBT attached below.
		ItemStack waterWalkPotion = new ItemStack(Items.field_151068_bn);
		NBTTagCompound waterWalkEffect = new NBTTagCompound();
		NBTTagCompound waterWalkDisplay = new NBTTagCompound();
		NBTTagCompound waterWalkTag = new NBTTagCompound();
		NBTTagList waterWalkEffects = new NBTTagList();
		NBTTagList waterWalkLore = new NBTTagList();
		// The byte cast keeps only the low eight bits of the ID, so an ID must fit in a byte to be
		// stored unchanged. Amplifier 0 is the first level.
		waterWalkEffect.func_74774_a("Id", (byte)waterwalkID);
		waterWalkEffect.func_74768_a("Duration", 4800);
		waterWalkEffect.func_74774_a("Amplifier", (byte)0);
		waterWalkEffects.func_74742_a(waterWalkEffect);
		waterWalkTag.func_74782_a("CustomPotionEffects", waterWalkEffects);
		// Every potion in this tab writes this same colour value.
		waterWalkTag.func_74768_a("CustomPotionColor", 7536640);
		// The name is the translated value of the mod's formatting key, then the letter f, then
		// the visible title. Lore lines use the letter 7 after the same prefix instead.
		waterWalkDisplay.func_74778_a("Name", StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "fPotion of Water Walking");
		waterWalkTag.func_74782_a("display", waterWalkDisplay);
		waterWalkLore.func_74742_a(new NBTTagString(StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "7" + "Water Walk (4:00)"));
		waterWalkDisplay.func_74782_a("Lore", waterWalkLore);
		// Only this root compound is attached to the stack; the effect list and the display
		// compound reach it through the tags set above.
		waterWalkPotion.func_77982_d(waterWalkTag);
		list.add(waterWalkPotion);	
		// Built with the same recipe as the water-walking potion; only the ID, duration, name and
		// lore text differ.
		int healthvisionID = UnordinaryExtras.effectHealthVision.func_76396_c();
		ItemStack healthVisionPotion = new ItemStack(Items.field_151068_bn);
		NBTTagCompound healthVisionEffect = new NBTTagCompound();
		NBTTagCompound healthVisionDisplay = new NBTTagCompound();
		NBTTagCompound healthVisionTag = new NBTTagCompound();
		NBTTagList healthVisionEffects = new NBTTagList();
		NBTTagList healthVisionLore = new NBTTagList();
		healthVisionEffect.func_74774_a("Id", (byte)healthvisionID);
		// 2400 ticks is 120 s, shown as "2:00". Nothing derives the lore from the duration, so
		// changing one means editing the other by hand.
		healthVisionEffect.func_74768_a("Duration", 2400);
		healthVisionEffect.func_74774_a("Amplifier", (byte)0);
		healthVisionEffects.func_74742_a(healthVisionEffect);
		healthVisionTag.func_74782_a("CustomPotionEffects", healthVisionEffects);
		healthVisionTag.func_74768_a("CustomPotionColor", 7536640);
		healthVisionDisplay.func_74778_a("Name", StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "fPotion of Health Vision");
		healthVisionTag.func_74782_a("display", healthVisionDisplay);
		healthVisionLore.func_74742_a(new NBTTagString(StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "7" + "Health Watching (2:00)"));
		healthVisionDisplay.func_74782_a("Lore", healthVisionLore);
		healthVisionPotion.func_77982_d(healthVisionTag);
		list.add(healthVisionPotion);		
		// 4800 ticks again gives 240 s, the "4:00" in the lore.
		int doublejumpID = UnordinaryExtras.effectDoubleJump.func_76396_c();
		ItemStack doubleJumpPotion = new ItemStack(Items.field_151068_bn);
		NBTTagCompound doubleJumpEffect = new NBTTagCompound();
		NBTTagCompound doubleJumpDisplay = new NBTTagCompound();
		NBTTagCompound doubleJumpTag = new NBTTagCompound();
		NBTTagList doubleJumpEffects = new NBTTagList();
		NBTTagList doubleJumpLore = new NBTTagList();
		doubleJumpEffect.func_74774_a("Id", (byte)doublejumpID);
		doubleJumpEffect.func_74768_a("Duration", 4800);
		doubleJumpEffect.func_74774_a("Amplifier", (byte)0);
		doubleJumpEffects.func_74742_a(doubleJumpEffect);
		doubleJumpTag.func_74782_a("CustomPotionEffects", doubleJumpEffects);
		doubleJumpTag.func_74768_a("CustomPotionColor", 7536640);
		doubleJumpDisplay.func_74778_a("Name", StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "fPotion of Air Jumping");
		doubleJumpTag.func_74782_a("display", doubleJumpDisplay);
		doubleJumpLore.func_74742_a(new NBTTagString(StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "7" + "Double Jump (4:00)"));
		doubleJumpDisplay.func_74782_a("Lore", doubleJumpLore);
		doubleJumpPotion.func_77982_d(doubleJumpTag);
		list.add(doubleJumpPotion);
		int autoSprintID = UnordinaryExtras.effectAutoSprint.func_76396_c();
		ItemStack autoSprintPotion = new ItemStack(Items.field_151068_bn);
		NBTTagCompound autoSprintEffect = new NBTTagCompound();
		NBTTagCompound autoSprintDisplay = new NBTTagCompound();
		NBTTagCompound autoSprintTag = new NBTTagCompound();
		NBTTagList autoSprintEffects = new NBTTagList();
		NBTTagList autoSprintLore = new NBTTagList();
		autoSprintEffect.func_74774_a("Id", (byte)autoSprintID);
		// 3600 ticks is 180 s, the "3:00" in the lore.
		autoSprintEffect.func_74768_a("Duration", 3600);
		autoSprintEffect.func_74774_a("Amplifier", (byte)0);
		autoSprintEffects.func_74742_a(autoSprintEffect);
		autoSprintTag.func_74782_a("CustomPotionEffects", autoSprintEffects);
		autoSprintTag.func_74768_a("CustomPotionColor", 7536640);
		autoSprintDisplay.func_74778_a("Name", StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "fPotion of Running");
		autoSprintLore.func_74742_a(new NBTTagString(StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "7" + "Auto Sprint (3:00)"));
		autoSprintDisplay.func_74782_a("Lore", autoSprintLore);
		autoSprintTag.func_74782_a("display", autoSprintDisplay);
		autoSprintPotion.func_77982_d(autoSprintTag);
		list.add(autoSprintPotion);
		int killauraID = UnordinaryExtras.effectKillaura.func_76396_c();
		ItemStack killauraPotion = new ItemStack(Items.field_151068_bn);
		NBTTagCompound killauraEffect = new NBTTagCompound();
		NBTTagCompound killauraDisplay = new NBTTagCompound();
		NBTTagCompound killauraTag = new NBTTagCompound();
		NBTTagList killauraEffects = new NBTTagList();
		NBTTagList killauraLore = new NBTTagList();
		killauraEffect.func_74774_a("Id", (byte)killauraID);
		// 900 ticks is 45 s, shown as "0:45".
		killauraEffect.func_74768_a("Duration", 900);
		killauraEffect.func_74774_a("Amplifier", (byte)0);
		killauraEffects.func_74742_a(killauraEffect);
		killauraTag.func_74782_a("CustomPotionEffects", killauraEffects);
		killauraTag.func_74768_a("CustomPotionColor", 7536640);
		killauraDisplay.func_74778_a("Name", StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "fPotion of Cheating I");
		killauraLore.func_74742_a(new NBTTagString(StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "7" + "Killaura (0:45)"));
		killauraDisplay.func_74782_a("Lore", killauraLore);
		killauraTag.func_74782_a("display", killauraDisplay);
		killauraPotion.func_77982_d(killauraTag);
		list.add(killauraPotion);
		// Has no ID of its own: it reuses the killaura effect ID from the block above. It differs
		// from that potion only by amplifier 1 (the second level) and 600 ticks, which is 30 s.
		ItemStack bunnyHopPotion = new ItemStack(Items.field_151068_bn);
		NBTTagCompound bunnyHopEffect = new NBTTagCompound();
		NBTTagCompound bunnyHopTag = new NBTTagCompound();
		NBTTagCompound bunnyHopDisplay = new NBTTagCompound();
		NBTTagList bunnyHopLore = new NBTTagList();
		NBTTagList bunnyHopEffects = new NBTTagList();
		bunnyHopEffect.func_74774_a("Id", (byte)killauraID);
		bunnyHopEffect.func_74768_a("Duration", 600);
		bunnyHopEffect.func_74774_a("Amplifier", (byte)1);
		bunnyHopEffects.func_74742_a(bunnyHopEffect);
		bunnyHopTag.func_74782_a("CustomPotionEffects", bunnyHopEffects);
		bunnyHopTag.func_74768_a("CustomPotionColor", 7536640);
		bunnyHopDisplay.func_74778_a("Name", StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "fPotion of Cheating II");
		bunnyHopLore.func_74742_a(new NBTTagString(StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "7" + "Killaura & Bunny Hop (0:30)"));
		bunnyHopDisplay.func_74782_a("Lore", bunnyHopLore);
		bunnyHopTag.func_74782_a("display", bunnyHopDisplay);
		bunnyHopPotion.func_77982_d(bunnyHopTag);
		list.add(bunnyHopPotion);
		int healthstealerID = UnordinaryExtras.effectHealthStealer.func_76396_c();
		ItemStack healthStealerPotion = new ItemStack(Items.field_151068_bn);
		NBTTagCompound healthStealerEffect = new NBTTagCompound();
		NBTTagCompound healthStealerDisplay = new NBTTagCompound();
		NBTTagCompound healthStealerTag = new NBTTagCompound();
		NBTTagList healthStealerEffects = new NBTTagList();
		NBTTagList healthStealerLore = new NBTTagList();
		healthStealerEffect.func_74774_a("Id", (byte)healthstealerID);
		// 300 ticks is 15 s, and amplifier 4 is the fifth level, which is why the lore reads "V".
		healthStealerEffect.func_74768_a("Duration", 300);
		healthStealerEffect.func_74774_a("Amplifier", (byte)4);
		healthStealerEffects.func_74742_a(healthStealerEffect);
		healthStealerTag.func_74782_a("CustomPotionEffects", healthStealerEffects);
		healthStealerTag.func_74768_a("CustomPotionColor", 7536640);
		healthStealerDisplay.func_74778_a("Name", StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "fPotion of Vampire");
		healthStealerTag.func_74782_a("display", healthStealerDisplay);
		healthStealerLore.func_74742_a(new NBTTagString(StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "7" + "Health Steal V (0:15)"));
		healthStealerDisplay.func_74782_a("Lore", healthStealerLore);
		healthStealerPotion.func_77982_d(healthStealerTag);
		list.add(healthStealerPotion);
		int bypassArmorID = UnordinaryExtras.effectBypassArmor.func_76396_c();
		ItemStack bypassArmorPotion = new ItemStack(Items.field_151068_bn);
		NBTTagCompound bypassArmorEffect = new NBTTagCompound();
		NBTTagCompound bypassArmorDisplay = new NBTTagCompound();
		NBTTagCompound bypassArmorTag = new NBTTagCompound();		
		NBTTagList bypassArmorEffects = new NBTTagList();
		NBTTagList bypassArmorLore = new NBTTagList();
		bypassArmorEffect.func_74774_a("Id", (byte)bypassArmorID);
		// 1200 ticks is 60 s, shown as "1:00".
		bypassArmorEffect.func_74768_a("Duration", 1200);
		bypassArmorEffect.func_74774_a("Amplifier", (byte)0);
		bypassArmorEffects.func_74742_a(bypassArmorEffect);
		bypassArmorTag.func_74782_a("CustomPotionEffects", bypassArmorEffects);
		bypassArmorTag.func_74768_a("CustomPotionColor", 7536640);
		bypassArmorDisplay.func_74778_a("Name", StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "fPotion of Anti Immortility");
		bypassArmorTag.func_74782_a("display", bypassArmorDisplay);
		bypassArmorLore.func_74742_a(new NBTTagString(StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "7" + "Immortal-Armor Bypass (1:00)"));
		bypassArmorDisplay.func_74782_a("Lore", bypassArmorLore);
		bypassArmorPotion.func_77982_d(bypassArmorTag);
		list.add(bypassArmorPotion);
		// Like the bunny-hop potion, this one reuses an earlier ID, bypassArmorID. It is raised to
		// amplifier 1 and lasts 400 ticks, which is 20 s.
		ItemStack antiArmorPotion = new ItemStack(Items.field_151068_bn);
		NBTTagCompound antiArmorEffect = new NBTTagCompound();
		NBTTagCompound antiArmorDisplay = new NBTTagCompound();
		NBTTagCompound antiArmorTag = new NBTTagCompound();
		NBTTagList antiArmorEffects = new NBTTagList();
		NBTTagList antiArmorLore = new NBTTagList();
		antiArmorEffect.func_74774_a("Id", (byte)bypassArmorID);
		antiArmorEffect.func_74768_a("Duration", 400);
		antiArmorEffect.func_74774_a("Amplifier", (byte)1);
		antiArmorEffects.func_74742_a(antiArmorEffect);
		antiArmorTag.func_74782_a("CustomPotionEffects", antiArmorEffects);
		antiArmorTag.func_74768_a("CustomPotionColor", 7536640);
		antiArmorDisplay.func_74778_a("Name", StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "fPotion of Anti Armor");
		antiArmorTag.func_74782_a("display", antiArmorDisplay);
		antiArmorLore.func_74742_a(new NBTTagString(StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "7" + "Armor & Resistance Bypass (0:20)"));
		antiArmorDisplay.func_74782_a("Lore", antiArmorLore);
		antiArmorPotion.func_77982_d(antiArmorTag);
		list.add(antiArmorPotion);
		// Same recipe again: 1200 ticks, or 60 s, at the first level.
		int metalmagnetID = UnordinaryExtras.effectMetalMagnet.func_76396_c();
		ItemStack metalMagnetPotion = new ItemStack(Items.field_151068_bn);
		NBTTagCompound metalMagnetEffect = new NBTTagCompound();
		NBTTagCompound metalMagnetDisplay = new NBTTagCompound();
		NBTTagCompound metalMagnetTag = new NBTTagCompound();
		NBTTagList metalMagnetEffects = new NBTTagList();
		NBTTagList metalMagnetLore = new NBTTagList();
		metalMagnetEffect.func_74774_a("Id", (byte)metalmagnetID);
		metalMagnetEffect.func_74768_a("Duration", 1200);
		metalMagnetEffect.func_74774_a("Amplifier", (byte)0);
		metalMagnetEffects.func_74742_a(metalMagnetEffect);
		metalMagnetTag.func_74782_a("CustomPotionEffects", metalMagnetEffects);
		metalMagnetTag.func_74768_a("CustomPotionColor", 7536640);
		metalMagnetDisplay.func_74778_a("Name", StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "fPotion of Metal Detector");
		metalMagnetTag.func_74782_a("display", metalMagnetDisplay);
		metalMagnetLore.func_74742_a(new NBTTagString(StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "7" + "Metal Magnet (1:00)"));
		metalMagnetDisplay.func_74782_a("Lore", metalMagnetLore);
		metalMagnetPotion.func_77982_d(metalMagnetTag);
		list.add(metalMagnetPotion);
		int damagelimiterID = UnordinaryExtras.effectDamageLimiter.func_76396_c();
		ItemStack damageLimiterPotion = new ItemStack(Items.field_151068_bn);
		NBTTagCompound damageLimiterEffect = new NBTTagCompound();
		NBTTagCompound damageLimiterDisplay = new NBTTagCompound();
		NBTTagCompound damageLimiterTag = new NBTTagCompound();
		NBTTagList damageLimiterEffects = new NBTTagList();
		NBTTagList damageLimiterLore = new NBTTagList();
		damageLimiterEffect.func_74774_a("Id", (byte)damagelimiterID);
		damageLimiterEffect.func_74768_a("Duration", 1200);
		// Amplifier 14 is the fifteenth level, which matches "XV" in the lore. The 1200-tick
		// duration gives the "1:00".
		damageLimiterEffect.func_74774_a("Amplifier", (byte)14);
		damageLimiterEffects.func_74742_a(damageLimiterEffect);
		damageLimiterTag.func_74782_a("CustomPotionEffects", damageLimiterEffects);
		damageLimiterTag.func_74768_a("CustomPotionColor", 7536640);
		damageLimiterDisplay.func_74778_a("Name", StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "fPotion of Damage Limiting");
		damageLimiterTag.func_74782_a("display", damageLimiterDisplay);
		damageLimiterLore.func_74742_a(new NBTTagString(StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "7" + "Damage Limiter XV (1:00)"));
		damageLimiterDisplay.func_74782_a("Lore", damageLimiterLore);
		damageLimiterPotion.func_77982_d(damageLimiterTag);
		list.add(damageLimiterPotion);
		int onehitkillID = UnordinaryExtras.effectOneHitKill.func_76396_c();
		// Its 450 ticks come to 22.5 s, not a whole number of seconds.
		ItemStack oneHitKillPotion = new ItemStack(Items.field_151068_bn);
		NBTTagCompound oneHitKillEffect = new NBTTagCompound();
		NBTTagCompound oneHitKillDisplay = new NBTTagCompound();
		NBTTagCompound oneHitKillTag = new NBTTagCompound();
		NBTTagList oneHitKillEffects = new NBTTagList();
		NBTTagList oneHitKillLore = new NBTTagList();
		oneHitKillEffect.func_74774_a("Id", (byte)onehitkillID);
		oneHitKillEffect.func_74768_a("Duration", 450);
		oneHitKillEffect.func_74774_a("Amplifier", (byte)0);
		oneHitKillEffects.func_74742_a(oneHitKillEffect);
		oneHitKillTag.func_74782_a("CustomPotionEffects", oneHitKillEffects);
		oneHitKillTag.func_74768_a("CustomPotionColor", 7536640);
		oneHitKillDisplay.func_74778_a("Name", StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "fPotion of Close Death");
		oneHitKillTag.func_74782_a("display", oneHitKillDisplay);
		oneHitKillLore.func_74742_a(new NBTTagString(StatCollector.func_74838_a("unordinaryextras.formatingSymbole") + "7" + "One Hit Death (0:22)"));
		oneHitKillDisplay.func_74782_a("Lore", oneHitKillLore);
		oneHitKillPotion.func_77982_d(oneHitKillTag);
		// Only this potion changes its damage value. A new stack starts at damage 0, so OR-ing in
		// 0x4000 gives 16384, setting that one bit and keeping any lower bits. Every other potion
		// keeps damage 0, so this stack is a different variant of the potion item from the rest.
		oneHitKillPotion.func_77964_b(oneHitKillPotion.func_77952_i() | 0x4000);
		// It is the last stack added, so it ends the tab.
		list.add(oneHitKillPotion);

	}
	
}
