/*
 * Registers one armor material named CUSTOM at class load through Forge's EnumHelper, with texture
 * prefix unordinaryextras:custom and per-slot protection values.
 */
package de.rentatia.unordinaryextras.custom_armor;

import net.minecraft.item.ItemArmor;
import net.minecraftforge.common.util.EnumHelper;

public class ModMaterial {
    public static final ItemArmor.ArmorMaterial CUSTOM = EnumHelper.addArmorMaterial(
            "CUSTOM",
            "unordinaryextras:custom",
            200,
            new int[]{4, 9, 7, 4},
            10
    );
}
