/*
 * Defines a bow enchantment. func_77325_b returns 1, and func_77321_a and func_77317_b return a
 * fixed 30 and 50 whatever level they get. func_92089_a accepts only stacks whose item is an
 * ItemBow, and func_77320_a returns a fixed literal.
 */
package de.rentatia.unordinaryextras.enchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class EnchantmentHoming extends Enchantment {

    public EnchantmentHoming(ResourceLocation resourceLocation, int id) {
        // Applicable to bows
        super(id, resourceLocation, 1, EnumEnchantmentType.BOW);
        // Set the unlocalized name
        this.func_77322_b("homing");
    }

    /**
     * The level argument is ignored, so the 30 to 50 window is the same at every level.
     */
    @Override
    public int func_77321_a(int level) {
        return 30; // Minimum enchantability
    }

    @Override
    public int func_77317_b(int level) {
        return 50; // Maximum enchantability
    }

    @Override
    public int func_77325_b() {
        return 1; // Max level
    }

    @Override
    public String func_77320_a() {
        return "Bow Aimbot";
    }

    @Override
    public boolean func_92089_a(ItemStack stack) {
        return stack.func_77973_b() instanceof ItemBow;
    }
}
