/*
 * Turns an item into a portable trade screen whose offers live in the phone stack's own NBT. Using
 * the item while world.field_72995_K is false opens a PhoneMerchant built around the player and
 * that stack. Its constructor loads the offers from the "Trades" list, and every trade use or
 * reported item change writes the whole list back, so use counts persist on the stack between
 * openings.
 */
package de.rentatia.unordinaryextras.phone;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;

public class ItemPhone extends Item {
    public ItemPhone() {
        super();
        this.func_77655_b("phone");
        this.func_77625_d(1);
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // The screen opens only when world.field_72995_K is false; the stack is returned unchanged
        // either way.
        if (!world.field_72995_K) {
            player.func_180472_a(new PhoneMerchant(player, stack));
        }
        return stack;
    }

    public static class PhoneMerchant implements IMerchant {
        private final EntityPlayer player;
        private final ItemStack phoneStack;
        private final MerchantRecipeList offers = new MerchantRecipeList();

        public PhoneMerchant(EntityPlayer player, ItemStack phoneStack) {
            this.player = player;
            this.phoneStack = phoneStack;
            loadTrades();
        }

        private void loadTrades() {
            // A stack with no tag gets an empty one plus a single default trade of one
            // Items.field_151166_bC for one Items.field_151045_i, saved at once. A stack that has
            // a tag but no Trades list opens with no offers instead.
            if (!phoneStack.func_77942_o()) {
                phoneStack.func_77982_d(new NBTTagCompound());
                // Default trade
                MerchantRecipe defaultTrade = new MerchantRecipe(
                        new ItemStack(Items.field_151166_bC, 1),
                        null,
                        new ItemStack(Items.field_151045_i, 1)
                );
                offers.add(defaultTrade);
                saveTrades();
                return;
            }

            NBTTagCompound nbt = phoneStack.func_77978_p();
            // Type 9 is an NBT list and 10 a compound, so only a list of compounds is read.
            if (nbt.func_150297_b("Trades", 9)) {
                NBTTagList tradesList = nbt.func_150295_c("Trades", 10);
                for (int i = 0; i < tradesList.func_74745_c(); i++) {
                    NBTTagCompound tradeNbt = tradesList.func_150305_b(i);

                    ItemStack input1 = ItemStack.func_77949_a(tradeNbt.func_74775_l("buy"));
                    ItemStack input2 = null;
                    if (tradeNbt.func_74764_b("buyB")) {
                        // The second input is optional, and a trade without buyB keeps null.
                        input2 = ItemStack.func_77949_a(tradeNbt.func_74775_l("buyB"));
                    }
                    ItemStack output = ItemStack.func_77949_a(tradeNbt.func_74775_l("sell"));

                    // Use counts are read back; a trade stored without maxUses gets the game's 7
                    MerchantRecipe recipe = new MerchantRecipe(input1, input2, output, tradeNbt.func_74762_e("uses"),
                            tradeNbt.func_150297_b("maxUses", 99) ? tradeNbt.func_74762_e("maxUses") : 7);
                    offers.add(recipe);
                }
            }
        }

        public void saveTrades() {
            // The list is rebuilt from all current offers and replaces the old Trades entry. This
            // relies on the tag that loadTrades guarantees, so it must not run before the stack
            // has one.
            NBTTagList tradesList = new NBTTagList();
            for (MerchantRecipe offer : offers) {
                NBTTagCompound tradeNbt = new NBTTagCompound();
                NBTTagCompound input1Tag = new NBTTagCompound();
                offer.func_77394_a().func_77955_b(input1Tag);
                tradeNbt.func_74782_a("buy", input1Tag);

                // buyB is written only for two-input trades, mirroring the read side.
                if (offer.func_77396_b() != null) {
                    NBTTagCompound input2Tag = new NBTTagCompound();
                    offer.func_77396_b().func_77955_b(input2Tag);
                    tradeNbt.func_74782_a("buyB", input2Tag);
                }

                NBTTagCompound outputTag = new NBTTagCompound();
                offer.func_77397_d().func_77955_b(outputTag);
                tradeNbt.func_74782_a("sell", outputTag);

                // Saving uses and maxUses lets loadTrades restore how often each trade was used
                // and its limit.
                tradeNbt.func_74768_a("uses", offer.func_180321_e());
                tradeNbt.func_74768_a("maxUses", offer.func_180320_f());
                tradesList.func_74742_a(tradeNbt);
            }
            phoneStack.func_77978_p().func_74782_a("Trades", tradesList);
        }

        @Override
        public void func_70932_a_(EntityPlayer player) {}

        @Override
        public EntityPlayer func_70931_l_() {
            return player;
        }

        @Override
        public MerchantRecipeList func_70934_b(EntityPlayer player) {
            return offers;
        }

        @Override
        public void func_70933_a(MerchantRecipe recipe) {
            // Saving right after counting the use is what keeps the count on the stack after the
            // screen closes.
            recipe.func_77399_f(); // Count the use of this trade
            saveTrades();
        }

        @Override
        public void func_110297_a_(ItemStack stack) {
            // Any change reported here also rewrites the stored list.
            saveTrades();
        }

        @Override
        public IChatComponent func_145748_c_() {
            return new ChatComponentText("Phone Trades");
        }

        @Override
        public void func_70930_a(MerchantRecipeList recipeList) {
            // No-op
        }
    }
}
