/*
 * Takes over hurt events, at high priority, when the damage source's attacker is a living entity
 * carrying the armor-bypass effect. calculateOriginalDamage supplies a base value. At amplifier 0
 * that value goes through capped armor, resistance and protection reductions, but only for targets
 * beyond those caps. At higher amplifiers it is dealt unreduced. The handler then writes the
 * target's health itself, calls func_70645_a once health reaches 0, and cancels the event.
 */
package de.rentatia.unordinaryextras.effects;

import com.google.common.collect.Multimap;

import de.rentatia.unordinaryextras.UnordinaryExtras;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ArmorBypassHandler {

    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onLivingHurt(LivingHurtEvent event) {
        if (event.source.func_76346_g() instanceof EntityLivingBase) {
            EntityLivingBase attacker = (EntityLivingBase) event.source.func_76346_g();
            EntityLivingBase target = event.entityLiving;

            if (hasBypassArmorEffect(attacker)) {

                // Amplifier 0 takes the capped-reduction branch below. Any higher amplifier skips
                // every reduction and deals the base damage in full.
                int amp = attacker.func_70660_b(UnordinaryExtras.effectBypassArmor).func_76458_c();

                float originalDamage = calculateOriginalDamage(event);
                float finalDamage;

                if (amp == 0) {
                    // The level is amplifier plus one, or 0 when the target lacks the effect, so
                    // it can be compared with the cap of 4 tested next.
                    int resistanceLevel = target.func_70644_a(Potion.field_76429_m)
                            ? target.func_70660_b(Potion.field_76429_m).func_76458_c() + 1 : 0;

                    // Level 1 only acts on targets whose armor or resistance exceeds the normal caps,
                    // and then applies the reductions as if those caps held.
                    if(target.func_70658_aO() > 24 || resistanceLevel > 4) {
                        int targetArmor = Math.min(target.func_70658_aO(), 24);

                        // Each factor is capped at 0.8, so armor of 20 or more already gives the
                        // maximum. Example with 20 damage, armor 30, resistance level 5 and epf
                        // 10: armor clamps to 24, and 0.96 caps to 0.8, leaving 4. Resistance 1.0
                        // caps to 0.8, leaving 0.8. Protection 0.4 then leaves 0.48.
                        float armorReduction = Math.min(targetArmor * 0.04f, 0.8f);
                        float damageAfterArmor = originalDamage * (1 - armorReduction);

                        float resistanceReduction = Math.min(resistanceLevel * 0.20f, 0.80f);
                        float damageAfterResistance = damageAfterArmor * (1 - resistanceReduction);

                        int epf = EnchantmentHelper.func_77508_a(target.func_70035_c(), DamageSource.field_76377_j);
                        float protectionReduction = Math.min(epf * 0.04f, 0.80f);

                        finalDamage = damageAfterResistance * (1 - protectionReduction);
                    } else {
                        // Targets within both caps are left alone. Returning without cancelling
                        // lets the game apply its normal damage.
                        return;
                    }
                } else {
                    finalDamage = originalDamage;
                }

                // Health is written directly and clamped at 0, so none of the game's own
                // reductions touch this damage.
                float newHealth = target.func_110143_aJ() - finalDamage;
                if (newHealth < 0) newHealth = 0;
                target.func_70606_j(newHealth);

                // Checked after the write, so the value actually stored decides whether
                // func_70645_a runs.
                if (target.func_110143_aJ() <= 0) {
                    target.func_70645_a(DamageSource.field_76377_j);
                }

                // Cancelling stops the event's own amount from being applied on top of the health
                // already removed.
                event.setCanceled(true);
            }
        }
    }

    private boolean hasBypassArmorEffect(EntityLivingBase entity) {
        return entity.func_70644_a(UnordinaryExtras.effectBypassArmor);
    }

    /**
     * For a player's own hit, the hit is rebuilt from the attack attribute or the sword's modifiers,
     * ignoring event.ammount. For projectiles and any other attacker, event.ammount is returned as is.
     */
    private float calculateOriginalDamage(LivingHurtEvent event) {

        if(event.source.func_76346_g() instanceof EntityPlayer && event.source.func_76364_f() == event.source.func_76346_g()) {

            EntityPlayer attacker = (EntityPlayer) event.source.func_76346_g();

            ItemStack heldItem = attacker.func_70694_bm();

            float baseDamage = (float) attacker.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();

            if (heldItem != null && heldItem.func_77973_b() instanceof ItemSword) {

                // Swords drop the attribute value and count only their modifiers under the attack
                // key. For example, modifiers 4 and 3 give 7, and a critical hit below makes that
                // 10.5. Other held items, or an empty hand, keep the attribute value.
                baseDamage = 0.0f;
                String attackKey = SharedMonsterAttributes.field_111264_e.func_111108_a();

                Multimap<String, AttributeModifier> modifiers = heldItem.func_77973_b().func_111205_h();

                if(modifiers.containsKey(attackKey)) {

                    for(AttributeModifier mod : modifiers.get(attackKey)) {

                        baseDamage += mod.func_111164_d();
                    }
                }
            }
            // Critical hit: falling, airborne, not climbing, not in water, not blind, not riding
            if (attacker.field_70143_R > 0.0f &&
                    !attacker.field_70122_E &&
                    !attacker.func_70617_f_() &&
                    !attacker.func_70090_H() &&
                    !attacker.func_70644_a(Potion.field_76440_q) &&
                    attacker.field_70154_o == null) {

                baseDamage *= 1.5f;
            }

            return baseDamage;
        } else {

            return event.ammount;
        }
    }
}
