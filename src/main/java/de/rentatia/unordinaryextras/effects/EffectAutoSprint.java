/*
 * Potion subclass that passes its constructor arguments through and sets the name auto_sprint,
 * with no overridden behavior.
 */
package de.rentatia.unordinaryextras.effects;

import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;

public class EffectAutoSprint extends Potion {
    public EffectAutoSprint(ResourceLocation location, boolean isBadEffectIn, int liquidColorIn) {
        super(location, isBadEffectIn, liquidColorIn);
        this.func_76390_b("auto_sprint");
    }
}
