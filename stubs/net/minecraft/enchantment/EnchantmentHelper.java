// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;

/** Reads enchantment levels from a stack's "ench" list of {id, lvl}. */
public class EnchantmentHelper {
    private static NBTTagList ench(ItemStack stack) {
        NBTTagCompound tag = stack == null ? null : stack.func_77978_p();
        return tag == null ? new NBTTagList() : tag.func_150295_c("ench", 10);
    }

    public static int func_77506_a(int id, ItemStack stack) {
        NBTTagList list = ench(stack);
        for (int i = 0; i < list.func_74745_c(); i++) {
            if (list.func_150305_b(i).func_74765_d("id") == id) return list.func_150305_b(i).func_74765_d("lvl");
        }
        return 0;
    }

    /** Enchantment id to level, in list order. */
    public static Map<Integer, Integer> func_82781_a(ItemStack stack) {
        Map<Integer, Integer> map = new LinkedHashMap<Integer, Integer>();
        NBTTagList list = ench(stack);
        for (int i = 0; i < list.func_74745_c(); i++) {
            map.put((int) list.func_150305_b(i).func_74765_d("id"), (int) list.func_150305_b(i).func_74765_d("lvl"));
        }
        return map;
    }

    /** Sum of the protection points (EPF) of the stacks' enchantments against the source, at most 25. */
    public static int func_77508_a(ItemStack[] stacks, DamageSource source) {
        int sum = 0;
        for (ItemStack stack : stacks) {
            for (Map.Entry<Integer, Integer> e : func_82781_a(stack).entrySet()) {
                Enchantment enchantment = Enchantment.func_180306_c(e.getKey());
                if (enchantment != null) sum += enchantment.func_77318_a(e.getValue(), source);
            }
        }
        return Math.min(sum, 25);
    }
}
