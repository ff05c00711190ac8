/*
 * Defines an enchantment built with the value 2 and the WEAPON type and named "grind_level".
 * func_77325_b returns 5 and func_77320_a returns the fixed text "Grind Level". func_92089_a
 * accepts a stack only when its item is an ItemSword or an ItemArmor.
 */
package de.rentatia.unordinaryextras.enchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.ResourceLocation;

public class EnchantmentGrindLevel extends Enchantment {
    public EnchantmentGrindLevel(ResourceLocation location, int id) {
        super(id, location, 2, EnumEnchantmentType.WEAPON);
        this.func_77322_b("grind_level");
    }

    @Override
    public int func_77325_b() {
        return 5; // Max level of the enchantment
    }

    @Override
    public String func_77320_a() {
        return "Grind Level";
    }

    @Override
    public boolean func_92089_a(ItemStack stack) {
        // ItemArmor passes this check even though the base constructor was given WEAPON.
        return stack.func_77973_b() instanceof ItemSword || stack.func_77973_b() instanceof ItemArmor;
    }
}
