/*
 * Potion named damage_limiter; CombinedDamageHandler caps damage taken by targets carrying it
 * according to its level.
 */
package de.rentatia.unordinaryextras.effects;

import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;

public class EffectDamageLimiter extends Potion {
    public EffectDamageLimiter(ResourceLocation location, boolean isBadEffect, int liquidColor) {
        super(location, isBadEffect, liquidColor);
        this.func_76390_b("damage_limiter");
    }
}
