// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.creativetab;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
    /** creativeTabArray: every tab built, in order */
    public static CreativeTabs[] field_78032_a = new CreativeTabs[0];

    private final int field_78033_n;
    private final String field_78034_o;

    public CreativeTabs(String label) {
        this.field_78033_n = field_78032_a.length;
        this.field_78034_o = label;
        field_78032_a = Arrays.copyOf(field_78032_a, field_78033_n + 1);
        field_78032_a[field_78033_n] = this;
    }

    /** getTabIndex */
    public int func_78021_a() { return field_78033_n; }

    /** getTabLabel */
    public String func_78013_b() { return field_78034_o; }

    /** getTranslatedTabLabel */
    public String func_78024_c() { return "itemGroup." + field_78034_o; }

    /** getTabIconItem */
    public abstract Item func_78016_d();

    /** getIconItemStack */
    public ItemStack func_151244_d() { return new ItemStack(func_78016_d()); }

    /** displayAllReleventItems: the sub items of every item on this tab */
    public void func_78018_a(List<ItemStack> list) {
        for (Item item : Item.field_150901_e) {
            if (item.func_77640_w() == this) item.func_150895_a(item, this, list);
        }
    }
}
