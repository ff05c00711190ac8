package de.rentatia.unordinaryextras.items;

import net.minecraft.item.Item;

/**
 * No behaviour beyond the base Item; the constructor only sets its name and a stack size of 1.
 */
public class ItemAntiEffectRadar extends Item {

    public ItemAntiEffectRadar() {
        this.func_77655_b("anti_effect_radar");
        this.func_77625_d(1);
    }

}
