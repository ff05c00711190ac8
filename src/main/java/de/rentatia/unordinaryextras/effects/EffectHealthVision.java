/*
 * Potion named health_vision with an empty tick action and a readiness check that returns true
 * every tick. Its visible effect comes from ClientEffectHandler drawing other players' health
 * labels while the local player has it.
 */
package de.rentatia.unordinaryextras.effects;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;

public class EffectHealthVision extends Potion {
    public EffectHealthVision(ResourceLocation location, boolean isBadEffect, int liquidColor) {
        super(location, isBadEffect, liquidColor);
        this.func_76390_b("health_vision");
    }

    @Override
    public void func_76394_a(EntityLivingBase entity, int amplifier) {
        
    }

    // Effect aktualisiert sich jeden Tick
    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        return true;
    }
}
