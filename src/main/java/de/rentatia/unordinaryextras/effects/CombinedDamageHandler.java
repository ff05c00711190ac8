/*
 * Hurt-event handler that adjusts incoming damage for gilded weapons and two custom potion
 * effects. onLivingHurt first adds a GildedAttackBonus from the attacking player's held stack. If
 * the target has the damage limiter or the attacker has bypass armor, it then caps the amount by a
 * level-based threshold. With bypass armor it cancels the event and hands off to
 * applyDamageManually, which wears the target's armor and subtracts from absorption, then health.
 * Otherwise it writes the capped amount back to the event.
 */
package de.rentatia.unordinaryextras.effects;

import com.google.common.collect.Multimap;

import de.rentatia.unordinaryextras.UnordinaryExtras;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class CombinedDamageHandler {
    /**
     * HIGH priority applies the bonus and cap before handlers at normal priority see the amount.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onLivingHurt(LivingHurtEvent event) {
        EntityLivingBase target = event.entityLiving;
        DamageSource source = event.source;
        Entity attackerEntity = source.func_76346_g();

        boolean hasDamageLimiter = target.func_70644_a(UnordinaryExtras.effectDamageLimiter);
        // The instanceof check keeps non-living attackers from contributing the bypass effect.
        boolean hasBypassArmor = (attackerEntity instanceof EntityLivingBase) &&
                ((EntityLivingBase)attackerEntity).func_70644_a(UnordinaryExtras.effectBypassArmor);

        // Vergoldete Schwertboni
        if (event.source.func_76346_g() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer)event.source.func_76346_g();
            ItemStack stack = player.func_70694_bm();
            // Only stacks whose IsGilded flag is true add their stored float bonus, and this runs
            // even when neither effect is present.
            if (stack != null && stack.func_77942_o() && stack.func_77978_p().func_74767_n("IsGilded")) {
                float bonus = stack.func_77978_p().func_74760_g("GildedAttackBonus");
                event.ammount += bonus; // Bonus direkt hinzufügen
            }
        }

        // Early return für unbetroffene Ziele
        if (!hasDamageLimiter && !hasBypassArmor)
            return;

        // 1. Ausgangsschaden
        float originalDamage = event.ammount;
        float processedDamage = originalDamage;

        // 2. Damage Limiter anwenden
        if (hasDamageLimiter) {
            PotionEffect effect = target.func_70660_b(UnordinaryExtras.effectDamageLimiter);
            int effectLevel = effect.func_76458_c();
            // Example: level 3 gives a threshold of 1000, so a 1500 hit becomes 1000 and a 12 hit
            // stays 12.
            float threshold = getDamageThreshold(effectLevel);
            
            // Cap the damage at the threshold
            if (processedDamage > threshold) {
                processedDamage = threshold;
            }
        }

        // 3. Bypass Armor Logik: Schaden selbst berechnen und Minecraft's Berechnung umgehen
        if (hasBypassArmor) {
            EntityLivingBase attacker = (EntityLivingBase)attackerEntity;
            PotionEffect effect = attacker.func_70660_b(UnordinaryExtras.effectBypassArmor);
            int amp = effect.func_76458_c();
            // Für Rüstungsstücke: volle Schwere, NACH Damage Limiter
            float damageForArmor = processedDamage;
            float healthDamage;
            // Level 1 or higher skips all reductions, while level 0 applies the simplified armor,
            // resistance and protection chain below.
            if (amp >= 1) {
                healthDamage = processedDamage; // voller Schaden
            } else {
                // Minecraft Rüstung/Resistenz/Schutz-Logik
                int armorValue = Math.min(target.func_70658_aO(), 24);
                // The amplifier plus one, capped at 4, keeps the resistance reduction at 80% or
                // less.
                int resistanceLevel = target.func_70644_a(Potion.field_76429_m) ? Math.min(target.func_70660_b(Potion.field_76429_m).func_76458_c() + 1, 4) : 0;
                int epf = EnchantmentHelper.func_77508_a(target.func_70035_c(), source);
                float armorReduction = Math.min(armorValue * 0.04f, 0.96f); // 4% pro Punkt, max 96%
                float resistanceReduction = Math.min(resistanceLevel * 0.2f, 0.8f); // 20% pro Level, max 80%
                float protectionReduction = Math.min(epf * 0.04f, 0.8f); // 4% pro EPF, max 80%
                // Minecraft-Reihenfolge: Armor → Resistance → Enchantments
                float damageAfterArmor = processedDamage * (1f - armorReduction);
                float damageAfterResistance = damageAfterArmor * (1f - resistanceReduction);
                float damageAfterEnchant = damageAfterResistance * (1f - protectionReduction);
                healthDamage = damageAfterEnchant;
            }
            // Cancelling keeps the normal damage path from applying the amount on top of the
            // manual subtraction.
            event.setCanceled(true); // Blockiere Minecraft's Schadensberechnung
            applyDamageManually(target, source, healthDamage, damageForArmor); // Rüstung und Leben manuell schädigen
        } else {
            event.ammount = processedDamage; // Setze den bearbeiteten Schaden
        }
    }

    /**
     * Wears every damageable armor piece of a player, then takes the health damage from absorption
     * first and health second, with health clamped at zero. Non-players take only the health part.
     */
    private void applyDamageManually(EntityLivingBase target, DamageSource source, float healthDamage, float damageForArmor) {
        // Only damage armor for players with damageForArmor > 0
        if (target instanceof EntityPlayer && damageForArmor > 0) {
            EntityPlayer player = (EntityPlayer)target;
            ItemStack[] armorInventory = player.field_71071_by.field_70460_b;
            for (int i = 0; i < armorInventory.length; i++) {
                ItemStack armorPiece = armorInventory[i];
                if (armorPiece != null && armorPiece.func_77984_f()) {
                    // Skip unbreakable armor pieces
                    if (armorPiece.func_77942_o() && armorPiece.func_77978_p().func_74767_n("Unbreakable")) {
                        continue;
                    }
                    int unbreakingLevel = EnchantmentHelper.func_77506_a(Enchantment.field_77347_r.field_77352_x, armorPiece);
                    // Each piece takes a quarter of the damage divided by one plus its enchantment
                    // level. Example: 20 damage at level 1 gives (int)(5 * 0.5) = 2, and any
                    // result below 1 is raised to 1.
                    int damagePiece = (int)(damageForArmor / 4.0f * (1.0f / (1 + unbreakingLevel)));
                    if (damagePiece < 1) damagePiece = 1;
                    int newDamage = armorPiece.func_77952_i() + damagePiece;
                    int maxDamage = armorPiece.func_77958_k();
                    if (newDamage > maxDamage) newDamage = maxDamage;
                    armorPiece.func_77964_b(newDamage);
                    armorPiece.func_77972_a(1, player);
                    // A piece that reached its maximum damage is cleared from its slot.
                    if (newDamage == maxDamage) {
                        armorInventory[i] = null;
                        if (!player.field_70170_p.field_72995_K) {
                            player.field_71069_bz.func_75142_b();
                        }
                    }
                }
            }
        }
        // Absorption (gelbe Herzen) zuerst abziehen
        float absorption = target.func_110139_bj();
        float remainingDamage = healthDamage;
        if (absorption > 0) {
            // Example: 3 absorption and 5 damage leave 0 absorption and 2 for health, while 6
            // absorption and 5 damage leave 1 absorption and nothing for health.
            float absorptionReduction = Math.min(absorption, remainingDamage);
            target.func_110149_m(absorption - absorptionReduction);
            remainingDamage -= absorptionReduction;
        }
        if (remainingDamage > 0) {
            float newHealth = target.func_110143_aJ() - remainingDamage;
            target.func_70606_j(Math.max(newHealth, 0.0f));
        }
    }

    /**
     * Estimates hit damage from the held weapon's attack modifiers, times 1.5 on a player's
     * critical sword hit. It adds 1.25 per level of Enchantment.field_180314_l and 3 per
     * strengthLevel of Potion.field_76420_g. Without a living attacker or a weapon it returns the
     * event amount.
     */
    private float calculateOriginalDamage(LivingHurtEvent event, Entity attackerEntity) {
        float baseDamage = event.ammount;
        
        if (attackerEntity instanceof EntityLivingBase) {
            EntityLivingBase attacker = (EntityLivingBase)attackerEntity;
            ItemStack weapon = attacker.func_70694_bm();
            
            if (weapon != null) {
                // Waffenangriffskraft berechnen
                Multimap<String, AttributeModifier> modifiers = weapon.func_111283_C();
                double weaponDamage = 0.0;
                
                // Modifier amounts listed under the attack attribute's name are summed, with no
                // distinction by operation.
                for (AttributeModifier modifier : modifiers.get(SharedMonsterAttributes.field_111264_e.func_111108_a())) {
                    weaponDamage += modifier.func_111164_d();
                }
                
                // Kritischer Treffer prüfen
                if (attacker instanceof EntityPlayer) {
                    EntityPlayer player = (EntityPlayer)attacker;
                    if (isCriticalHit(player, weapon)) {
                        weaponDamage *= 1.5;
                    }
                }
                
                // Verzauberungsboni berechnen
                int sharpnessLevel = EnchantmentHelper.func_77506_a(Enchantment.field_180314_l.field_77352_x, weapon);
                weaponDamage += (sharpnessLevel * 1.25f);
                
                // Statuseffekt-Boni
                if (attacker.func_70644_a(Potion.field_76420_g)) {
                    int strengthLevel = attacker.func_70660_b(Potion.field_76420_g).func_76458_c() + 1;
                    weaponDamage += (3.0f * strengthLevel);
                }
                
                baseDamage = (float)weaponDamage;
            }
        }
        
        return baseDamage;
    }

    private boolean isCriticalHit(EntityPlayer player, ItemStack weapon) {
        // Every condition must hold: a fall distance above zero, not on the ground, the further
        // state checks, field_70154_o null, and an ItemSword in hand.
        return player.field_70143_R > 0.0F && 
               !player.field_70122_E &&
               !player.func_70617_f_() &&
               !player.func_70090_H() &&
               !player.func_70644_a(Potion.field_76440_q) &&
               player.field_70154_o == null &&
               weapon != null &&
               weapon.func_77973_b() instanceof ItemSword;
    }

    /**
     * Higher levels give lower caps, from 10000 at level 0 to 20 at level 14. Levels above 14 or
     * negative return Float.MAX_VALUE, which caps nothing.
     */
    private float getDamageThreshold(int level) {
        switch(level) {
            case 0: return 10000.0f;
            case 1: return 5000.0f;
            case 2: return 2000.0f;
            case 3: return 1000.0f;
            case 4: return 900.0f;
            case 5: return 800.0f;
            case 6: return 700.0f;
            case 7: return 600.0f;
            case 8: return 500.0f;
            case 9: return 400.0f;
            case 10: return 300.0f;
            case 11: return 200.0f;
            case 12: return 100.0f;
            case 13: return 50.0f;
            case 14: return 20.0f;
            default: return Float.MAX_VALUE;
        }
    }
}
