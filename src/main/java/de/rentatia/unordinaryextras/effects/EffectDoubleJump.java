/*
 * Potion named double_jump; ClientEffectHandler grants one mid-air jump boost per airborne stretch
 * while it is active.
 */
package de.rentatia.unordinaryextras.effects;

import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;

public class EffectDoubleJump extends Potion {
    public EffectDoubleJump(ResourceLocation location, boolean isBadEffectIn, int liquidColorIn) {
        super(location, isBadEffectIn, liquidColorIn);
        this.func_76390_b("double_jump");
    }
}
