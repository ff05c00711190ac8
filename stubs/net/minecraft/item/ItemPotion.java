// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

/** Drunk over 32 ticks; gives the effects of the stack's CustomPotionEffects list. */
public class ItemPotion extends Item {
    public ItemPotion() {
        this.func_77625_d(1);
        this.func_77627_a(true);
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityPlayer playerIn) {
        boolean creative = playerIn.field_71075_bZ.field_75098_d;
        if (!creative) --stack.field_77994_a;
        // When the tag has no CustomPotionEffects list, the game also takes effects from the
        // damage value, and it reads Ambient and ShowParticles. Here only the list counts.
        if (!worldIn.field_72995_K && stack.func_77942_o() && stack.func_77978_p().func_150297_b("CustomPotionEffects", 9)) {
            NBTTagList effects = stack.func_77978_p().func_150295_c("CustomPotionEffects", 10);
            for (int i = 0; i < effects.func_74745_c(); i++) {
                NBTTagCompound effect = effects.func_150305_b(i);
                int id = effect.func_74771_c("Id");
                if (id >= 0 && id < Potion.field_76425_a.length && Potion.field_76425_a[id] != null) {
                    playerIn.func_70690_d(new PotionEffect(id, effect.func_74762_e("Duration"), effect.func_74771_c("Amplifier")));
                }
            }
        }
        if (!creative) {
            if (stack.field_77994_a <= 0) return new ItemStack(Items.field_151069_bo);
            playerIn.field_71071_by.func_70441_a(new ItemStack(Items.field_151069_bo));
        }
        return stack;
    }

    @Override
    public int func_77626_a(ItemStack stack) { return 32; }

    @Override
    public EnumAction func_77661_b(ItemStack stack) { return EnumAction.DRINK; }

    @Override
    public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn) {
        // In the game a splash potion is thrown at this point instead of being drunk.
        playerIn.func_71008_a(itemStackIn, func_77626_a(itemStackIn));
        return itemStackIn;
    }
}
