/*
 * Lets a player with this effect pull nearby metal item entities toward them. It hands the player
 * to SoloPlayerEffectHandler.pullMetalItems with the amplifier raised by one, and func_76397_a
 * decides on which ticks that happens.
 */
package de.rentatia.unordinaryextras.effects;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;

public class EffectMetalMagnet extends Potion {
    public EffectMetalMagnet(ResourceLocation location, boolean isBadEffect, int liquidColor) {
        super(location, isBadEffect, liquidColor);
        this.func_76390_b("metal_magnet");

    }

    @Override
    public void func_76394_a(EntityLivingBase entity, int amplifier) {
        if (entity instanceof EntityPlayer) {
            SoloPlayerEffectHandler.pullMetalItems((EntityPlayer) entity, amplifier + 1);
        }
    }

    /**
     * The effect fires when (duration + 1) is a multiple of 5, e.g. at remaining durations 99, 94
     * and 89 but not at 98.
     */
    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        // Effekt alle 5 Ticks (1/4 Sekunde) anwenden
        return (duration + 1) % 5 == 0;
    }


}
