/*
 * Applies and displays the bonuses that TileEntityGildingTable writes into a gilded stack's NBT.
 * onPlayerUpdate sums the HealthBonus of every gilded equipped armor piece and keeps one health
 * modifier, found by a fixed UUID, equal to that sum. onItemTooltip inserts a line after the first
 * tooltip line containing "Attack Damage", or at the end, showing GildedAttackBonus for swords and
 * tools or HealthBonus for armor. Both handlers only read the stack NBT and never change it.
 */
package de.rentatia.unordinaryextras.gilt_table;

import java.util.UUID;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.StatCollector;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class GildedItemHandler {
    /**
     * The same UUID is used to look up, remove and re-add the health modifier, so this handler
     * keeps at most one such modifier on the attribute.
     */
    private static final UUID HEALTH_MODIFIER_UUID = UUID.fromString("d4a3f792-0b8e-4eb5-a389-9a1a3b5d7e9f");
    private static final UUID GILDED_ATTACK_MODIFIER_UUID = UUID.fromString("5c6f4f16-8a3f-4a92-88a1-8c1a4c6e2e2a");

    @SubscribeEvent
    public void onPlayerUpdate(final LivingEvent.LivingUpdateEvent event) {
        if (event.entityLiving instanceof EntityPlayer) {
            final EntityPlayer player = (EntityPlayer) event.entityLiving;
            // Runs on every living entity's update but only players are handled; the sum is
            // rebuilt from scratch each time, so taking armor off drops its bonus on the next
            // update.
            float totalBonus = 0;

            // Summiere Bonus von allen gerüsteten Rüstungsteilen
            for (ItemStack stack : player.field_71071_by.field_70460_b) {
                // Stacks without NBT or without IsGilded are skipped, and a missing HealthBonus
                // reads as 0; four gilded armor pieces at 4.0 each give 16.
                if (stack != null && stack.func_77942_o() && stack.func_77978_p().func_74767_n("IsGilded")) {
                    totalBonus += stack.func_77978_p().func_74760_g("HealthBonus");
                }
            }

            // Setze oder aktualisiere den Gesundheitsbonus
            final IAttributeInstance healthAttr = player.func_110148_a(SharedMonsterAttributes.field_111267_a);

            // Entferne zunächst jeglichen existierenden Modifikator
            final AttributeModifier existingModifier = healthAttr.func_111127_a(HEALTH_MODIFIER_UUID);
            // The old modifier is removed even when the value is unchanged, so the one added below
            // always carries the current sum.
            if (existingModifier != null) {
                healthAttr.func_111124_b(existingModifier);
            }

            // Wenn ein Bonus vorhanden ist, füge den Modifikator mit dem neuen Wert hinzu
            if (totalBonus > 0) {
                // Operation 0 adds totalBonus as a flat amount; with no gilded armor nothing is
                // re-added and the bonus is gone.
                healthAttr.func_111121_a(
                        new AttributeModifier(HEALTH_MODIFIER_UUID, "Gilded Health Bonus", totalBonus, 0));
            }
        }
    }

    @SubscribeEvent
    public void onItemTooltip(final ItemTooltipEvent event) {
        final ItemStack stack = event.itemStack;
        // Sword and tool branch; a stack whose GildedAttackBonus is missing or zero gets no line.
        if (stack != null && stack.func_77942_o() && stack.func_77978_p().func_74767_n("IsGilded") &&
            (stack.func_77973_b() instanceof ItemSword ||
            stack.func_77973_b() instanceof ItemTool)) {
            final NBTTagCompound nbt = stack.func_77978_p();
            final float extraDamage = nbt.func_74760_g("GildedAttackBonus");

            if (extraDamage != 0) {
                // The bonus is rounded to two decimals before formatting with the language file's
                // pattern: 0.6666 becomes round(66.66) = 67, then 67 / 100.0 = 0.67.
                String bonusLine = String.format(
                        StatCollector.func_74838_a("unordinaryextras.tooltip.gilded.bonusline"),
                        Math.round(extraDamage * 100) / 100.0);
                // Suche den Index der Zeile, die den Standard-Angriffsschaden enthält.
                int index = -1;
                for (int i = 0; i < event.toolTip.size(); i++) {
                    // The match is on the literal text "Attack Damage"; when no line contains it
                    // the bonus line is appended at the end instead.
                    if (event.toolTip.get(i).contains("Attack Damage")) {
                        index = i;
                        break;
                    }
                }

                if (index != -1) {
                    // Überprüfe, ob direkt danach bereits unsere Bonuszeile eingefügt wurde.
                    if (event.toolTip.size() > index + 1) {
                        String existing = event.toolTip.get(index + 1);
                        // The event fires each time the tooltip is built, so an unchanged bonus
                        // line already right after the damage line is not inserted again.
                        if (existing.contains(String.format(
                                                StatCollector.func_74838_a("unordinaryextras.tooltip.gilded.bonusline"),
                                                Math.round(extraDamage * 100) / 100.0))) {
                            return; // Bereits vorhanden, keine neue Zeile einfügen.
                        }
                    }
                    // Inserting at index + 1 puts the bonus directly below the matched damage
                    // line.
                    event.toolTip.add(index + 1, bonusLine);
                } else {
                    // Falls die Standard-Zeile nicht gefunden wurde, füge die Bonuszeile am Ende ein.
                    event.toolTip.add(bonusLine);
                }
            }
        } else if (stack != null && stack.func_77942_o() && stack.func_77978_p().func_74767_n("IsGilded") &&
            (stack.func_77973_b() instanceof ItemArmor)) {
            final NBTTagCompound  nbt      = stack.func_77978_p();
            final float           healthBonus = nbt.func_74760_g("HealthBonus");

            if (healthBonus != 0) {
                // This is integer division: the default 4.0 gives round(20.0) = 20 and 20 / 10 =
                // 2, a whole number, which is passed to the healthline pattern.
                final String healthLine = String.format(
                        StatCollector.func_74838_a("unordinaryextras.tooltip.gilded.healthline"),
                        Math.round(healthBonus * 5) / 10);
                // Suche den Index der Zeile, die den Standard-Angriffsschaden enthält.
                int index = -1;
                for (int i = 0; i < event.toolTip.size(); i++) {
                    if (event.toolTip.get(i).contains("Attack Damage")) {
                        index = i;
                        break;
                    }
                }

                if (index != -1) {
                    // Überprüfe, ob direkt danach bereits unsere Bonuszeile eingefügt wurde.
                    if (event.toolTip.size() > index + 1) {
                        final String existing = event.toolTip.get(index + 1);
                        if (existing.contains(String.format(
                                StatCollector.func_74838_a("unordinaryextras.tooltip.gilded.healthline"),
                                Math.round(healthBonus * 5) / 10.0))) {
                            return; // Bereits vorhanden, keine neue Zeile einfügen.
                        }
                    }
                    event.toolTip.add(index + 1, healthLine);
                } else {
                    // Falls die Standard-Zeile nicht gefunden wurde, füge die Bonuszeile am Ende ein.
                    event.toolTip.add(healthLine);
                }
            }
        }
    }
}
