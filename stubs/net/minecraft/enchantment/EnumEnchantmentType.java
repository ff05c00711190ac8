// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.enchantment;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;

public enum EnumEnchantmentType {
    ALL, ARMOR, WEAPON, DIGGER, BREAKABLE, BOW;

    /** Whether items of this kind take the enchantment. */
    public boolean func_77557_a(Item item) {
        switch (this) {
            case ALL: return true;
            case ARMOR: return item instanceof ItemArmor;
            case WEAPON: return item instanceof ItemSword;
            case DIGGER: return item instanceof ItemTool;
            case BREAKABLE: return item.func_77645_m();
            default: return item instanceof ItemBow;
        }
    }
}
