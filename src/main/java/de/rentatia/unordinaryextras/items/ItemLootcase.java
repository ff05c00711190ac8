/*
 * A consumable case that gives one item when right-clicked on the server. The item comes from the
 * "specificDropOutput" id if one is set, and from the mod's random pick otherwise. An optional
 * compound tag is merged into the reward. The reward goes to the inventory or is dropped, a sound
 * plays, and one case is used up.
 */
package de.rentatia.unordinaryextras.items;

import de.rentatia.unordinaryextras.UnordinaryExtras;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class ItemLootcase extends Item {

    public ItemLootcase() {
        this.func_77655_b("lootcase");
        this.func_77625_d(64);
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (!world.field_72995_K) {
            NBTTagCompound nbt = stack.func_77978_p();
            Item targetItem = null;

            // When the key is present but fails to resolve, no random pick happens; the fallback
            // item is used instead.
            if (nbt != null && nbt.func_74764_b("specificDropOutput")) {
                String itemId = nbt.func_74779_i("specificDropOutput");
                String[] parts = itemId.split(":");
                // Only "domain:name" with exactly one colon resolves; "a" or "a:b:c" leaves
                // targetItem null.
                if (parts.length == 2) {
                    targetItem = GameRegistry.findItem(parts[0], parts[1]);
                }
            } else {
                targetItem = UnordinaryExtras.getRandomItem();
            }

            // falls back to item id 276 when nothing could be resolved
            ItemStack itemToGive;
            if (targetItem != null) {
                itemToGive = new ItemStack(targetItem, 1);
            } else {
                itemToGive = new ItemStack(Item.func_150899_d(276), 1);
            }

            // Type 10 is a compound; extra data applies only when it is stored as one.
            if (nbt != null && nbt.func_150297_b("specificDropNBTTag", 10)) {
                NBTTagCompound extraNBT = nbt.func_74775_l("specificDropNBTTag");
                if (itemToGive.func_77978_p() == null) {
                    itemToGive.func_77982_d(extraNBT);
                } else {
                    // Merging means keys from the extra tag overwrite matching keys already on the
                    // item.
                    itemToGive.func_77978_p().func_179237_a(extraNBT);
                }
            }

            boolean added = player.field_71071_by.func_70441_a(itemToGive);
            if (!added) {
                // When the inventory is full, the item drops at the player instead of being lost.
                player.func_71019_a(itemToGive, false);
            }

            player.field_70170_p.func_72956_a(player, "note.pling", 1.0F, 1.0F);

            stack.field_77994_a -= 1;
        }
        // Returning null once the count reaches 0 clears the held slot.
        return stack.field_77994_a <= 0 ? null : stack;
    }
}
