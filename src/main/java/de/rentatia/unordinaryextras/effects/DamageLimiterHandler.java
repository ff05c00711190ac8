/*
 * Caps incoming damage for an entity carrying the damage-limiter effect. The effect's amplifier
 * selects a threshold. The cap is triggered by the summed attack modifiers of the stack the living
 * attacker holds, not by the event's amount. When that sum exceeds the threshold, event.ammount is
 * lowered to at most the threshold; it is never raised.
 */
package de.rentatia.unordinaryextras.effects;

import com.google.common.collect.Multimap;

import de.rentatia.unordinaryextras.UnordinaryExtras;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class DamageLimiterHandler {

    @SubscribeEvent
    public void onLivingHurt(LivingHurtEvent event) {
        if (event.entityLiving.func_70644_a(UnordinaryExtras.effectDamageLimiter)) {
            PotionEffect effect = event.entityLiving.func_70660_b(UnordinaryExtras.effectDamageLimiter);
            int effectLevel = effect.func_76458_c();
            // Higher amplifiers give lower thresholds, from 10000 at amplifier 0 down to 20 at
            // amplifier 14.
            float threshold = getDamageThreshold(effectLevel);

            DamageSource source = event.source;
            if (source.func_76346_g() != null) {
                Entity attacker = source.func_76346_g();
                if (attacker instanceof EntityLivingBase) {
                    EntityLivingBase livingAttacker = (EntityLivingBase) attacker;
                    ItemStack weapon = livingAttacker.func_70694_bm();
                    // With no held stack no cap is applied, however large the amount.
                    if (weapon != null) {
                        double baseDamage = calculateWeaponDamage(weapon);
                        // The test uses the weapon's summed modifiers, not event.ammount. Whenever
                        // they exceed the threshold, the amount is capped at the threshold.
                        if (baseDamage > threshold) {
                            // Example at amplifier 12 (threshold 100): a weapon sum of 150 turns
                            // an amount of 300 into 100, while an amount of 40 stays 40.
                            event.ammount = Math.min(event.ammount, threshold);
                        }
                    }
                }
            }
        }
    }

    private double calculateWeaponDamage(ItemStack weapon) {
        double damage = 0.0;
        // Sums every modifier amount stored under the attack attribute's key. With none,
        // Multimap.get yields an empty collection and the result is 0.
        Multimap<String, AttributeModifier> modifiers = weapon.func_111283_C();

        for (AttributeModifier modifier : modifiers.get(SharedMonsterAttributes.field_111264_e.func_111108_a())) {
            damage += modifier.func_111164_d();
        }

        return damage;
    }

    private float getDamageThreshold(int level) {
        switch (level) {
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
            // Any amplifier above 14 gets Float.MAX_VALUE, so the cap then needs a weapon sum
            // above that to apply.
            default: return Float.MAX_VALUE;
        }
    }
}
