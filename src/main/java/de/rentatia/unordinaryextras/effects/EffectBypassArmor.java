/*
 * Potion named bypass_armor; CombinedDamageHandler reads it on attackers to skip or simplify the
 * target's damage reduction.
 */
package de.rentatia.unordinaryextras.effects;

import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;

public class EffectBypassArmor extends Potion {
    public EffectBypassArmor(ResourceLocation location, boolean isBadEffect, int liquidColor) {
        super(location, isBadEffect, liquidColor);
        this.func_76390_b("bypass_armor");
    }
}
