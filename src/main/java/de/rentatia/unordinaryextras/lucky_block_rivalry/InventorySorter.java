/*
 * Rearranges a player's main inventory by kind of item. It copies the slots, merges partial
 * stacks, puts each stack into one of eleven category lists, orders some of those lists, lays them
 * out in a fixed grid and writes the result back. Armor goes to a block in columns 5-8 of rows
 * 1-3. Each non-empty category from SWORD to PROJECTILE gets its own column, filling the hotbar
 * slot first and then rows 3 to 1. Stacks that do not fit spill through a shared overflow list
 * into free slots to the left, or else into OTHER, which then fills the remaining empty slots;
 * anything still left is dropped at the player on the server.
 */
package de.rentatia.unordinaryextras.lucky_block_rivalry;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemBucket;
import net.minecraft.item.ItemBucketMilk;
import net.minecraft.item.ItemEnderPearl;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemPotion;
import net.minecraft.item.ItemSnowball;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;

public class InventorySorter {
    /**
     * The category constants double as indexes into the array of eleven lists in startSort.
     * getCategory returns only 0-9; DROP just collects stacks that find no slot.
     */
    private static final int SWORD = 0;
    private static final int BOW = 1;
    private static final int TOOL = 2;
    private static final int BLOCK = 3;
    private static final int BUCKET = 4;
    private static final int FOOD = 5;
    private static final int POTION = 6;
    private static final int PROJECTILE = 7;
    private static final int ARMOR = 8;
    private static final int OTHER = 9;
    private static final int DROP = 10;


    public static void startSort(EntityPlayer player) {
        // Works on copies of each stack, so the live inventory is not touched until the
        // write-back; empty slots stay null.
        ItemStack[] inventory = new ItemStack[player.field_71071_by.field_70462_a.length]; // Unsorted inventory
        //Copies Inventory
        for (int c = 0; c < inventory.length; c++) {
            if (player.field_71071_by.field_70462_a[c] != null) inventory[c] = player.field_71071_by.field_70462_a[c].func_77946_l();
        }

        //Stacks stackable items so that they can be sorted easier
        combineStacks(inventory);

        ItemStack[] newInventory = new ItemStack[inventory.length]; //Sorted Inventory
        List<ItemStack>[] sortedInventory = new List[11]; //Unsorted Inventory, sorted by categories

        // Creates separate ArrayList for every Category
        for (int i = 0; i < sortedInventory.length; i++) {
            sortedInventory[i] = new ArrayList<>();
        }
        // Transforms unsorted Inventory into categorized format
        for (ItemStack stack : inventory) {
            // Empty slots also land in OTHER, because getCategory maps null to OTHER; the OTHER
            // pass later skips them.
            sortedInventory[getCategory(stack)].add(stack);
        }


        // Only armor, swords and blocks are reordered; every other category keeps its inventory
        // order.
        sortArmorSets(sortedInventory[ARMOR]);
        sortSwordsByDamage(sortedInventory[SWORD]);
        sortByStackSize(sortedInventory[BLOCK]);

        // rowArmor is the inventory row the armor block is currently filling. It stays 0 when
        // there is no armor, which frees rows 1-3 of columns 5-8 for the category columns.
        int rowArmor = 0;
        if(!sortedInventory[ARMOR].isEmpty()) rowArmor = 1;

        int column = 5;
        // Armor fills four pieces per row, starting at slot 14 (column 5, row 1). With 6 pieces it
        // uses slots 14-17 and then 23-24, leaving rowArmor at 2. From the thirteenth piece on,
        // rowArmor is 4 and the rest go to OTHER.
        for (ItemStack stack : sortedInventory[ARMOR]) {
            if(rowArmor > 3){ sortedInventory[OTHER].add(stack); continue;}
            newInventory[column + 9 * rowArmor] = stack;
            column++;
            if (column == 9) { column = 5; rowArmor++; }
        }

        // hotbarPosition is the column given to the next non-empty category. overflow is shared by
        // all categories and is emptied by saveItems after each one.
        int hotbarPosition = 0;
        int categoryNumber = 0;
        List<ItemStack> overflow = new ArrayList<>();
        for (List<ItemStack> category : sortedInventory) {
            // The check runs before the increment, so categoryNumber matches the list index only
            // up to ARMOR. From index 8 on it stays 8, so lists 8-10 are all skipped and only
            // categories 0-7 get columns.
            if (categoryNumber == ARMOR || categoryNumber == OTHER || categoryNumber == DROP) continue;
            categoryNumber++;
            if(category.isEmpty()) continue;
            // row starts at 4, which stands for the hotbar (slot index equals the column); later
            // stacks go to rows 3, 2 and 1, which are indexes column+27, +18 and +9.
            int row = 4;
            for (ItemStack stack : category) {
                // A stack overflows once the column runs past row 1, or in columns 5-8 past row
                // rowArmor+1, keeping it clear of the armor block. With rowArmor 1, column 6 takes
                // its hotbar slot and rows 3 and 2, and a fourth stack overflows.
                if (hotbarPosition > 8 || row < (hotbarPosition > 4 ? rowArmor+1 : 1)) { overflow.add(stack);
                }else{
                    newInventory[hotbarPosition + (row == 4?0:row) * 9] = stack; row--;
                }
            }
            // Overflow is placed right after its category, so those stacks can only take free
            // slots in this column or the columns to its left.
            saveItems(sortedInventory, newInventory, overflow, hotbarPosition, rowArmor);
            // Only non-empty categories advance the column: with only swords and food, swords take
            // column 0 and food takes column 1.
            hotbarPosition++;
        }


        // OTHER now holds empty slots (null), armor beyond the block and unplaced overflow; the
        // comparator moves the nulls to the end.
        sortOtherStacks(sortedInventory[OTHER]);

        int index = 0;
        int lastItemIndex = sortedInventory[OTHER].size() - 1;

        // Walking the sorted list backwards puts the last-ordered stack in the lowest free index,
        // scanning upward from slot 0. index only moves forward, so across the whole pass each
        // slot is checked at most once.
        for (int i = lastItemIndex; i >= 0; i--) {
            ItemStack stack = sortedInventory[OTHER].get(i);
            if (stack != null) {
                while (index < newInventory.length && newInventory[index] != null) {
                    index++;
                }

                if (index < newInventory.length) {
                    newInventory[index] = stack;
                    index++;
                } else {
                    // No free slot is left, so the stack is collected for dropping.
                    sortedInventory[DROP].add(stack);
                }
            }

        }


        // Every slot is overwritten, with null where the new layout has nothing, so none of the
        // old layout survives.
        for (int i = 0; i < player.field_71071_by.field_70462_a.length; i++) {
            player.field_71071_by.func_70299_a(i, newInventory[i]);
        }
        // Marks the inventory as changed and, on the server, pushes the player's container
        // contents to the client.
        player.field_71071_by.func_70296_d();
        if (!player.field_70170_p.field_72995_K) {
            player.field_71069_bz.func_75142_b();
        }


        // Drops happen after the write-back; dropItemAtPlayer spawns entities only on the server.
        for (ItemStack stack : sortedInventory[DROP]) {
            dropItemAtPlayer(player, stack);
        }
    }

    /**
     * The first matching check wins, so the order matters: an ItemBlock whose registry name has
     * the potion prefix still counts as BLOCK. Null stacks and stacks without an item fall to
     * OTHER.
     */
    private static int getCategory(ItemStack stack) {
        if (stack == null || stack.func_77973_b() == null) return OTHER;
        Item item = stack.func_77973_b();

        if (item instanceof ItemSword) return SWORD;
        if (item instanceof ItemBow) return BOW;
        if (item instanceof ItemTool || item instanceof ItemHoe) return TOOL;
        if (item instanceof ItemBlock) return BLOCK;
        if (item instanceof ItemFood) return FOOD;
        if(item instanceof ItemPotion || isFromNamespace(item, "potioncore:")) return POTION;
        if (item instanceof ItemSnowball || item instanceof ItemEnderPearl) return PROJECTILE;
        if (item instanceof ItemBucket || item instanceof ItemBucketMilk) return BUCKET;
        if (item instanceof ItemArmor) return ARMOR;

        return OTHER;
    }

    private static void dropItemAtPlayer(EntityPlayer player, ItemStack stack) {
        if (!player.field_70170_p.field_72995_K) {
            // Spawns the stack one block above the player's position, with a Gaussian push of
            // deviation 0.05 on each axis and an extra 0.2 upward.
            EntityItem entityItem = new EntityItem(player.field_70170_p, player.field_70165_t, player.field_70163_u + 1.0, player.field_70161_v, stack);
            entityItem.field_70159_w = player.field_70170_p.field_73012_v.nextGaussian() * 0.05;
            entityItem.field_70181_x = player.field_70170_p.field_73012_v.nextGaussian() * 0.05 + 0.2;
            entityItem.field_70179_y = player.field_70170_p.field_73012_v.nextGaussian() * 0.05;
            player.field_70170_p.func_72838_d(entityItem);
        }
    }

    private static void combineStacks(ItemStack[] inventory) {
        for (int i = 0; i < inventory.length; i++) {
            ItemStack stack1 = inventory[i];
            // Full stacks are skipped; a non-full stack1 absorbs matching later stacks until it is
            // full.
            if (stack1 == null || stack1.field_77994_a >= stack1.func_77976_d()) continue;

            for (int j = i + 1; j < inventory.length; j++) {
                ItemStack stack2 = inventory[j];
                // Stacks merge only when both item and damage value match and their NBT tags are
                // equal.
                if (stack2 == null || !ItemStack.func_179545_c(stack1, stack2) || !ItemStack.func_77970_a(stack1, stack2)) {
                    continue;
                }

                // For example, 40 + 30 with a maximum of 64 gives 70, which is over the maximum,
                // so stack1 becomes 64, stack2 keeps 6 and the inner loop stops. 20 + 30 would
                // give 50 and empty slot j.
                int total = stack1.field_77994_a + stack2.field_77994_a;
                int max = stack1.func_77976_d();

                if (total <= max) {
                    stack1.field_77994_a = total;
                    inventory[j] = null;
                } else {
                    stack1.field_77994_a = max;
                    stack2.field_77994_a = total - max;
                }

                if (stack1.field_77994_a >= max) {
                    break;
                }
            }
        }
    }

    /**
     * Groups armor by armorType 0-3 and orders each group strongest first. It then rebuilds the
     * list as complete sets of types 3 down to 0, as many as the smallest group allows, followed
     * by the leftovers by type. Two helmets plus one of each other piece give types 3, 2, 1, the
     * better helmet, then the weaker helmet; placed four to a row, each complete set fills one
     * armor row.
     */
    public static void sortArmorSets(List<ItemStack> items) {
        Map<Integer, List<ItemStack>> armorByType = new HashMap<>();
        for (int i = 0; i < 4; i++) {
            armorByType.put(i, new ArrayList<>());
        }

        // Her eşyayı kategorisine göre ayır
        for (ItemStack stack : items) {
            if (stack.func_77973_b() instanceof ItemArmor) {
                ItemArmor armor = (ItemArmor) stack.func_77973_b();
                armorByType.get(armor.field_77881_a).add(stack);
            }
        }

        // Her bir armor türünü kendi içinde sırala
        for (List<ItemStack> list : armorByType.values()) {
            list.sort(new Comparator<ItemStack>() {
                @Override
                public int compare(ItemStack o1, ItemStack o2) {
                    return compareArmorStrength(o2, o1); // Büyükten küçüğe sıralama
                }
            });
        }

        // Listeyi temizle
        items.clear();

        // Minimum full set adedini bul
        int maxSets = Integer.MAX_VALUE;
        for (List<ItemStack> list : armorByType.values()) {
            if (list.size() < maxSets) maxSets = list.size();
        }

        // Full setleri doğru sıra ile ekle (Boots -> Legs -> Chest -> Helmet)
        for (int i = 0; i < maxSets; i++) {
            for (int type = 3; type>=0; type--) {
                if (armorByType.get(type).size() > i) {
                    items.add(armorByType.get(type).get(i));
                }
            }
        }

        // Listede kalanları ekle
        for (int type = 3; type>=0; type--) {
            for (int i = maxSets; i < armorByType.get(type).size(); i++) {
                items.add(armorByType.get(type).get(i));
            }
        }
    }

    /**
     * Ascending comparison by armor points, then Protection level, then lower damage value (less
     * worn), then the Unbreakable tag; sortArmorSets swaps the arguments to get strongest first.
     */
    private static int compareArmorStrength(ItemStack stack1, ItemStack stack2) {
        ItemArmor armor1 = (ItemArmor) stack1.func_77973_b();
        ItemArmor armor2 = (ItemArmor) stack2.func_77973_b();

        // 1. Armor Puanı Kontrolü
        int armorCompare = Integer.compare(armor1.field_77879_b, armor2.field_77879_b);
        if (armorCompare != 0) {
            return armorCompare;
        }

        // 2. Protection Enchantment Seviyesi Kontrolü
        int prot1 = EnchantmentHelper.func_77506_a(Enchantment.field_180310_c.field_77352_x, stack1);
        int prot2 = EnchantmentHelper.func_77506_a(Enchantment.field_180310_c.field_77352_x, stack2);
        int protCompare = Integer.compare(prot1, prot2);
        if (protCompare != 0) {
            return protCompare;
        }

        // 3. Dayanıklılık (Durability) Kontrolü
        int durabilityCompare = Integer.compare(stack2.func_77952_i(), stack1.func_77952_i()); // less worn is stronger
        if (durabilityCompare != 0) {
            return durabilityCompare;
        }

        // 4. Unbreakable Kontrolü
        boolean unbreakable1 = stack1.func_77942_o() && stack1.func_77978_p().func_74767_n("Unbreakable");
        boolean unbreakable2 = stack2.func_77942_o() && stack2.func_77978_p().func_74767_n("Unbreakable");
        if (unbreakable1 != unbreakable2) {
            return unbreakable1 ? 1 : -1;
        }

        return 0;
    }

    public static void sortSwordsByDamage(List<ItemStack> swords) {
        // Orders swords by calculateTotalDamage, highest first; any pair that includes a non-sword
        // compares as equal.
        swords.sort(new Comparator<ItemStack>() {
            @Override
            public int compare(ItemStack stack1, ItemStack stack2) {
                // Sadece kılıçlar için işlem yap
                if (!(stack1.func_77973_b() instanceof ItemSword) || !(stack2.func_77973_b() instanceof ItemSword)) {
                    return 0;
                }

                float damage1 = calculateTotalDamage(stack1);
                float damage2 = calculateTotalDamage(stack2);

                return Float.compare(damage2, damage1);
            }
        });
    }

    /**
     * Sums the sword's base damage, a Sharpness bonus of 1 + 0.5 × (level − 1) (level 3 gives 2.0)
     * and the Amount of every attackDamage attribute modifier in the stack's NBT.
     */
    private static float calculateTotalDamage(ItemStack stack) {
        if (!(stack.func_77973_b() instanceof ItemSword)) {
            return 0;
        }

        ItemSword sword = (ItemSword) stack.func_77973_b();
        float baseDamage = sword.func_150931_i();

        // Sharpness (Keskinlik) enchantment bonusu
        int sharpnessLevel = EnchantmentHelper.func_77506_a(Enchantment.field_180314_l.field_77352_x, stack);
        float sharpnessDamage = sharpnessLevel > 0 ? 1.0F + (0.5F * (sharpnessLevel - 1)) : 0.0F;

        // Diğer custom attribute modifier'ları kontrol et
        float attributeDamage = 0.0F;
        if (stack.func_77942_o()) {
            NBTTagCompound tag = stack.func_77978_p();
            // In the NBT format, type 9 is a list and type 10 a compound.
            if (tag.func_150297_b("AttributeModifiers", 9)) {
                NBTTagList modifiers = tag.func_150295_c("AttributeModifiers", 10);
                for (int i = 0; i < modifiers.func_74745_c(); i++) {
                    NBTTagCompound modifier = modifiers.func_150305_b(i);
                    if (modifier.func_74779_i("AttributeName").equals("generic.attackDamage")) {
                        attributeDamage += modifier.func_74760_g("Amount");
                    }
                }
            }
        }

        return baseDamage + sharpnessDamage + attributeDamage;
    }

    public static void sortOtherStacks(List<ItemStack> items) {
        // Keys in order: nulls last, armor first, the vanilla namespace first, this mod's
        // namespace last, the given prefix last, then the registry name alphabetically. startSort
        // fills slots while walking this list backwards, so the order comes out reversed in the
        // inventory.
        items.sort(new Comparator<ItemStack>() {
            @Override
            public int compare(ItemStack stack1, ItemStack stack2) {
                if (stack1 == null && stack2 == null) return 0;
                if (stack1 == null) return 1;
                if (stack2 == null) return -1;

                Item item1 = stack1.func_77973_b();
                Item item2 = stack2.func_77973_b();

                // 1. Armorlar en başa
                boolean isArmor1 = item1 instanceof ItemArmor;
                boolean isArmor2 = item2 instanceof ItemArmor;
                if (isArmor1 != isArmor2) {
                    return isArmor1 ? -1 : 1;
                }

                // 2. Vanilla öncelikli
                boolean isVanilla1 = isVanillaItem(item1);
                boolean isVanilla2 = isVanillaItem(item2);
                if (isVanilla1 != isVanilla2) {
                    return isVanilla1 ? -1 : 1;
                }

                // 3. myMod en sona
                boolean isMyMod1 = isFromMyMod(item1);
                boolean isMyMod2 = isFromMyMod(item2);
                if (isMyMod1 != isMyMod2) {
                    return isMyMod1 ? 1 : -1;
                }

                boolean isMyLB1 = isFromNamespace(item1, "lootplusplus:rivalry_");
                boolean isMyLB2 = isFromNamespace(item2, "lootplusplus:rivalry_");
                if (isMyLB1 != isMyLB2) {
                    return isMyLB1 ? 1 : -1;
                }

                // Isimleri karşılaştır
                String name1 = Item.field_150901_e.func_177774_c(item1).toString();
                String name2 = Item.field_150901_e.func_177774_c(item2).toString();
                return name1.compareTo(name2);
            }
        });
    }

    private static boolean isVanillaItem(Item item) {
        if (item == null) return false;
        String itemName = Item.field_150901_e.func_177774_c(item).toString();
        return itemName.startsWith("minecraft:");
    }

    private static boolean isFromMyMod(Item item) {
        if (item == null) return false;
        String itemName = Item.field_150901_e.func_177774_c(item).toString();
        return itemName.startsWith("unordinaryextras:");
    }

    /**
     * This is a plain prefix match on the full registry name, so a prefix can reach into the path,
     * as the one ending in an underscore in sortOtherStacks does.
     */
    public static boolean isFromNamespace(Item item, String namespace) {
        if (item == null) return false;
        String itemName = Item.field_150901_e.func_177774_c(item).toString();
        return itemName.startsWith(namespace);
    }

    /**
     * Puts each overflow stack in the first empty slot found by scanning columns from
     * hotbarPosition down to 0, checking rows 3, 2 and 1 and then the hotbar in each column.
     * Stacks with no free slot move to OTHER. The list is always empty on return.
     */
    private static void saveItems(List<ItemStack>[] sortedInventory, ItemStack inventory[], List<ItemStack> overflow, int hotbarPosition, int rowArmor) {
        if(overflow == null || overflow.isEmpty()) return;

        while (!overflow.isEmpty()) {
            ItemStack stack = overflow.get(0);
            boolean placed = false;

            // Önce güncel hotbarPosition'dan sola doğru dene
            for (int col = hotbarPosition; col >= 0 && !placed; col--) {
                // Sonra alttan üste doğru (satır 3'ten 1'e)
                for (int row = 3; row >= 1 && !placed; row--) {
                    int slotIndex = col + row * 9;
                    if (slotIndex >= 0 && slotIndex < inventory.length && inventory[slotIndex] == null) {
                        inventory[slotIndex] = stack;
                        placed = true;
                        break;
                    }
                }

                // Eğer satırlara yer bulunamazsa, hotbar (0. satır) dene
                if (!placed) {
                    int hotbarSlot = col + 0 * 9;
                    if (hotbarSlot >= 0 && hotbarSlot < inventory.length && inventory[hotbarSlot] == null) {
                        inventory[hotbarSlot] = stack;
                        placed = true;
                    }
                }
            }

            if (placed) {
                overflow.remove(0);
            } else {
                // Hiçbir yere sığmıyorsa diğer kategorisine ekle
                sortedInventory[OTHER].add(stack);
                overflow.remove(0);
            }
        }
    }

    /**
     * Largest stack count first, nulls last; used for blocks, so the biggest stack takes the
     * hotbar slot.
     */
    public static void sortByStackSize(List<ItemStack> itemList) {
        itemList.sort(new Comparator<ItemStack>() {
            @Override
            public int compare(ItemStack stack1, ItemStack stack2) {
                // Null kontrolü
                if (stack1 == null && stack2 == null) return 0;
                if (stack1 == null) return 1;
                if (stack2 == null) return -1;

                // Büyükten küçüğe sıralama
                return Integer.compare(stack2.field_77994_a, stack1.field_77994_a);
            }
        });
    }

}
