/*
 * Defines a backpack item that stacks to one and stores its size as an IsLarge boolean in the
 * stack's NBT tag. Right-clicking opens GUI 4 or 5 on the server side only, passing the selected
 * hotbar index as the first coordinate argument. getBackpackStack returns a separate one-count
 * copy of a held backpack.
 */
package de.rentatia.unordinaryextras.backpack;

import de.rentatia.unordinaryextras.UnordinaryExtras;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class ItemBackpack extends Item {
    public ItemBackpack() {
        this.func_77625_d(1);
        this.func_77655_b("backpack");
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (!world.field_72995_K) {
            int guiId = isLargeBackpack(stack) ? 5 : 4;
            player.openGui(UnordinaryExtras.instance, guiId, world, player.field_71071_by.field_70461_c, 0, 0);
        }
        return stack;
    }

    public static boolean isLargeBackpack(ItemStack stack) {
        if (stack.func_77942_o()) {
            // A tag without the IsLarge key also reads as false, so a stack is large only if
            // setLargeBackpack stored true.
            return stack.func_77978_p().func_74767_n("IsLarge");
        }
        return false;
    }

    public static void setLargeBackpack(ItemStack stack, boolean isLarge) {
        if (!stack.func_77942_o()) {
            stack.func_77982_d(new NBTTagCompound());
        }
        stack.func_77978_p().func_74757_a("IsLarge", isLarge);
    }

    public static ItemStack getBackpackStack(EntityPlayer player) {
        ItemStack stack = player.func_70694_bm();
        if (stack != null && stack.func_77973_b() instanceof ItemBackpack) {
            // Return a new stack that's completely disconnected from the original
            ItemStack newStack = stack.func_77946_l();
            // The count is set to 1 on the copy only; the held stack keeps its own count.
            newStack.field_77994_a = 1;
            return newStack;
        }
        return null;
    }
}
