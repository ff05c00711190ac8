/*
 * An item that, when right-clicked on the server, opens a view of the nearest other player's
 * inventory. The stack's NBT holds range, cooldown, maxUses, currentUses and lastUsed. A use
 * passes a cooldown check and a use-limit check, finds a target within range, then records the
 * use, rewrites the lore and opens gui id 3 at the target's coordinates. On the client, a per-tick
 * update rebuilds the lore from the same keys.
 */
package de.rentatia.unordinaryextras.inventory_watcher;

import de.rentatia.unordinaryextras.UnordinaryExtras;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ItemInventoryWatcher extends Item {

    public ItemInventoryWatcher() {
        // A stack size of 1 keeps the per-stack NBT counters tied to a single item.
        this.func_77625_d(1);
        this.func_77655_b("inventory_watcher");
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (!world.field_72995_K) {
            NBTTagCompound nbt = stack.func_77978_p();
            // A fresh stack gets range 5, and cooldown and maxUses set to 0, which later checks
            // treat as no cooldown and no limit.
            if (nbt == null) {
                nbt = new NBTTagCompound();
                nbt.func_74780_a("range", 5.0D);
                nbt.func_74768_a("cooldown", 0);
                nbt.func_74768_a("maxUses", 0);
                nbt.func_74768_a("currentUses", 0);
                stack.func_77982_d(nbt);
            }

            // cooldown is stored in seconds, world time in ticks
            long lastUsed = nbt.func_74763_f("lastUsed");
            int cooldown = nbt.func_74762_e("cooldown");
            // A missing lastUsed reads as 0. For example, cooldown 3 means 60 ticks, so after a
            // use at tick 1000 the next use works from tick 1060 on.
            if (world.func_82737_E() - lastUsed < (long) (cooldown * 20)) {
                return stack;
            }

            int maxUses = nbt.func_74762_e("maxUses");
            int currentUses = nbt.func_74762_e("currentUses");
            // maxUses 0 means unlimited; with maxUses 3, the use is refused once currentUses
            // reaches 3.
            if (maxUses > 0 && currentUses >= maxUses) {
                player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "No uses left!"));
                return stack;
            }

            // Type 6 is an NBT double; a range stored as any other type falls back to 5.0.
            double range = nbt.func_150297_b("range", 6) ? nbt.func_74769_h("range") : 5.0D;
            EntityPlayer target = findNearestPlayer(player, world, range);
            if (target == null) {
                player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "No nearby player found!"));
                return stack;
            }

            // The counter only grows when a limit is set, so unlimited stacks keep currentUses at
            // 0.
            if (maxUses > 0) {
                nbt.func_74768_a("currentUses", currentUses + 1);
            }
            // The cooldown stamp is written only after every check passes, so a failed attempt
            // never starts a cooldown.
            nbt.func_74772_a("lastUsed", world.func_82737_E());

            updateLore(stack);

            // The gui handler receives only the target's coordinates, truncated to ints, and not
            // the player object.
            player.openGui(UnordinaryExtras.instance, 3, world, (int) target.field_70165_t, (int) target.field_70163_u, (int) target.field_70161_v);
        }
        return stack;
    }


    /**
     * Returns the closest player other than the requester whose squared distance is strictly below
     * radius squared, or null. Comparing squares avoids a square root: radius 5 gives a limit of
     * 25, so players at squared distances 16 and 20 both qualify and 16 wins. On equal distances,
     * the first player in the list is kept.
     */
    public static EntityPlayer findNearestPlayer(EntityPlayer requester, World world, double radius) {
        EntityPlayer nearest = null;
        double closestDistance = radius * radius;

        for (EntityPlayer p : world.field_73010_i) {
            if (p == requester) continue;

            double distanceSq = requester.func_70068_e(p);
            // Each match lowers the bar, so later players must be strictly closer to replace the
            // current choice.
            if (distanceSq < closestDistance) {
                nearest = p;
                closestDistance = distanceSq;
            }
        }

        return nearest;
    }

    /**
     * Builds lore that shows uses remaining, for example maxUses 5 and currentUses 2 gives "3/5
     * Uses". It replaces any earlier Lore list.
     */
    private void updateLore(ItemStack stack) {
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) return;


        stack.func_77978_p().func_74757_a("updateLore", true);
        NBTTagList lore = new NBTTagList();

        int maxUses = nbt.func_74762_e("maxUses");
        if (maxUses > 0) {
            int current = nbt.func_74762_e("currentUses");
            lore.func_74742_a(new NBTTagString(EnumChatFormatting.GRAY + String.format("%d/%d Uses", (maxUses - current), maxUses)));
        }

        int cooldown = nbt.func_74762_e("cooldown");
        if (cooldown > 0) {
            lore.func_74742_a(new NBTTagString(EnumChatFormatting.BLUE + String.format("%ds Cooldown", cooldown)));
        }
        // Type 10 is an NBT compound; a display tag is created only when none exists, so other
        // display keys survive.
        if (!nbt.func_150297_b("display", 10)) nbt.func_74782_a("display", new NBTTagCompound());
        nbt.func_74775_l("display").func_74782_a("Lore", lore);
    }

    // Rebuilds the display lore on the client side only
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        // Runs only on the client; the server copy of the lore comes from the right-click path.
        if (!world.field_72995_K) {
            return;
        }

        // The same defaults as on right-click, so a stack that has never been used still gets NBT
        // to show.
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) {
            nbt = new NBTTagCompound();
            nbt.func_74780_a("range", 5.0D);
            nbt.func_74768_a("cooldown", 0);
            nbt.func_74768_a("maxUses", 0);
            nbt.func_74768_a("currentUses", 0);
            stack.func_77982_d(nbt);
        }

        NBTTagCompound displayTag;
        // Reuses an existing display compound, so entries such as a custom name are kept when Lore
        // is replaced.
        if (stack.func_77942_o() && stack.func_77978_p().func_150297_b("display", 10)) {
            displayTag = stack.func_77978_p().func_74775_l("display");
        } else {
            displayTag = new NBTTagCompound();
        }

        NBTTagList loreList = new NBTTagList();

        int maxUses = nbt.func_74762_e("maxUses");
        if (maxUses > 0) {
            int currentUses = nbt.func_74762_e("currentUses");
            // This line shows uses spent rather than uses left, for example "2/5 Uses" after two
            // uses.
            loreList.func_74742_a(new NBTTagString(EnumChatFormatting.GRAY + String.format("%d/%d Uses", currentUses, maxUses)));
        }

        int cooldown = nbt.func_74762_e("cooldown");
        if (cooldown > 0) {
            loreList.func_74742_a(new NBTTagString(EnumChatFormatting.BLUE + String.format("%ds Cooldown", cooldown)));
        }

        if (nbt.func_150297_b("range", 6)) {
            double range = nbt.func_74769_h("range");
            // The cast truncates, so a range of 5.9 shows as "Range: 5".
            loreList.func_74742_a(new NBTTagString(EnumChatFormatting.GREEN + String.format("Range: %d", (int) range)));
        }

        displayTag.func_74782_a("Lore", loreList);

        // Writes the compound back so that a newly created display tag is attached to the stack.
        nbt.func_74782_a("display", displayTag);

    }

    /**
     * A player inventory that shares the original's main and armour arrays but refuses every
     * change: inserting, removing and setting slots all do nothing.
     */
    private static class ReadOnlyInventory extends InventoryPlayer {

        public ReadOnlyInventory(InventoryPlayer original) {
            super(original.field_70458_d);
            // Assigning the array references means this view reads the player's live item arrays
            // rather than a snapshot.
            this.field_70462_a = original.field_70462_a;
            this.field_70460_b = original.field_70460_b;
        }

        @Override
        public boolean func_94041_b(int slot, ItemStack stack) {
            return false;
        }

        @Override
        public boolean func_70300_a(EntityPlayer player) {
            return true;
        }

        @Override
        public ItemStack func_70298_a(int index, int count) {
            return null;
        }

        @Override
        public ItemStack func_70304_b(int index) {
            return null;
        }

        @Override
        public void func_70299_a(int index, ItemStack stack) {
        }
    }
}
