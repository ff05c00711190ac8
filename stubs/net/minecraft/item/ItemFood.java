// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** Eaten over 32 ticks; finishing uses one item and feeds the player. */
public class ItemFood extends Item {
    public final int field_77855_a = 32;
    private final int field_77853_b;
    private final float field_77854_c;
    private final boolean field_77856_bY;
    private boolean field_77852_bZ;

    public ItemFood(int amount, float saturation, boolean isWolfFood) {
        this.field_77853_b = amount;
        this.field_77854_c = saturation;
        this.field_77856_bY = isWolfFood;
    }

    public ItemFood(int amount, boolean isWolfFood) {
        this(amount, 0.6F, isWolfFood);
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityPlayer playerIn) {
        // The game also plays the burp sound, applies any potion effect set on the food and counts
        // the use statistic. This stub only removes one item and feeds the player.
        --stack.field_77994_a;
        playerIn.func_71024_bL().func_75122_a(func_150905_g(stack), func_150906_h(stack));
        return stack;
    }

    @Override
    public int func_77626_a(ItemStack stack) { return 32; }

    @Override
    public EnumAction func_77661_b(ItemStack stack) { return EnumAction.EAT; }

    @Override
    public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn) {
        if (playerIn.func_71043_e(field_77852_bZ)) playerIn.func_71008_a(itemStackIn, func_77626_a(itemStackIn));
        return itemStackIn;
    }

    /** getHealAmount */
    public int func_150905_g(ItemStack stack) { return field_77853_b; }

    /** getSaturationModifier */
    public float func_150906_h(ItemStack stack) { return field_77854_c; }

    /** isWolfsFavoriteMeat */
    public boolean func_77845_h() { return field_77856_bY; }

    /** setAlwaysEdible */
    public ItemFood func_77848_i() {
        this.field_77852_bZ = true;
        return this;
    }
}
