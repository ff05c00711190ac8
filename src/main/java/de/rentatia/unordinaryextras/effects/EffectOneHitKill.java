/*
 * Registers a red effect that has no tick behaviour of its own;
 * SoloPlayerEffectHandler.onEntityDamage checks for it to kill on any hurt.
 */
package de.rentatia.unordinaryextras.effects;

import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;

public class EffectOneHitKill extends Potion {
    public EffectOneHitKill(ResourceLocation location, boolean isBadEffect) {
        super(location, isBadEffect, 0xFF0000);
        this.func_76390_b("one_hit_death");
    }
}
