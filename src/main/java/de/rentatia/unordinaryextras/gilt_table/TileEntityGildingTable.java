/*
 * Holds the gilding table's three stacks (item, gold, result) and keeps the result slot derived
 * from the two inputs. Every change to slot 0 or 1 ends in updateOutput, which puts a gilded
 * single-item copy of the input into slot 2 or clears it. applyGilding writes IsGilded,
 * GildedAttackBonus or HealthBonus and a prefixed name, the tags GildedItemHandler reads. The
 * inventory is saved as an "Items" list with slot bytes, and the same NBT travels in the update
 * packet; func_70296_d also calls the world's func_175689_h for this position when field_72995_K
 * is false.
 */
package de.rentatia.unordinaryextras.gilt_table;

import com.google.common.collect.Multimap;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.StatCollector;

public class TileEntityGildingTable extends TileEntity implements IInventory {
    // Inventar:
    // Slot 0: Waffe/Werkzeug/Rüstung
    // Slot 1: Gold
    // Slot 2: Ausgabe
    private ItemStack[] inventory = new ItemStack[3];
    private String      customName;

    // Veredelt ein Item: Setzt NBT-Daten (IsGilded, GildedAttackBonus bzw. HealthBonus, Name)
    private ItemStack applyGilding(final ItemStack stack) {
        // Returns null for a null or already gilded stack; otherwise it changes and returns the
        // same stack, so callers pass a copy, as updateOutput does.
        if (stack != null && !this.isAlreadyGilded(stack)) {
            NBTTagCompound nbt = stack.func_77978_p();
            // A stack without NBT starts from a new compound, which is handed to func_77982_d at
            // the end.
            if (nbt == null) nbt = new NBTTagCompound();
            // Markiere das Item als veredelt
            nbt.func_74757_a("IsGilded", true);
            // Bei Waffen wird der Schaden erhöht
            if (stack.func_77973_b() instanceof ItemSword) {
                final ItemSword sword = (ItemSword) stack.func_77973_b();
                float baseDamage = 0;
                final String attackKey = SharedMonsterAttributes.field_111264_e.func_111108_a();
                final Multimap<String, AttributeModifier> modifiers = sword.func_111205_h();
                if(modifiers.containsKey(attackKey)) {
                    for(AttributeModifier mod : modifiers.get(attackKey)) {
                        baseDamage += mod.func_111164_d();
                    }
                }
                // The modifiers under the attribute's key are summed first; a sword with one
                // modifier of 7.0 stores 7.0 * 0.1 = 0.7 as GildedAttackBonus.
                float extraDamage = baseDamage * 0.1f;
                nbt.func_74776_a("GildedAttackBonus", extraDamage);
            } else if (stack.func_77973_b() instanceof ItemTool) {
                final ItemTool tool = (ItemTool) stack.func_77973_b();
                float baseDamage = 0;
                final String attackKey = SharedMonsterAttributes.field_111264_e.func_111108_a();
                final Multimap<String, AttributeModifier> modifiers = tool.func_111205_h();
                if(modifiers.containsKey(attackKey)) {
                    for(AttributeModifier mod : modifiers.get(attackKey)) {
                        baseDamage += mod.func_111164_d();
                    }
                }
                // Tools get half the sword rate: a summed 4.0 stores 0.2.
                float extraDamage = baseDamage * 0.05f;
                nbt.func_74776_a("GildedAttackBonus", extraDamage);
            }
            // Bei Rüstungsteilen wird ein Gesundheitsbonus gesetzt
            else if (stack.func_77973_b() instanceof ItemArmor) {
                // Every armor piece gets a flat 4.0 whatever its material; GildedItemHandler adds
                // up these values for the player.
                nbt.func_74776_a("HealthBonus", 4.0f);
            }
            final String gildedLang = StatCollector.func_74838_a("unordinaryextras.prefix.gilded.name");
            final String originalName = stack.func_82833_r();
            // The contains check stops the prefix being added twice when the name already carries
            // it.
            if(!originalName.contains(gildedLang)) {
                final String newName = gildedLang + originalName;
                // Setze den neuen Namen im nativen System (für Inventar)
                stack.func_151001_c(newName);

                // Setze den neuen Namen auch im NBT-Display Tag (für tooltips)
                NBTTagCompound display;
                // Type 10 is a compound tag; an existing display compound is reused so its other
                // entries are kept, otherwise a new one is made.
                if(nbt.func_150297_b("display", 10)) {
                    display = nbt.func_74775_l("display");
                }
                else {
                    display = new NBTTagCompound();
                }
                // The name is also put into nbt because nbt is the compound passed to func_77982_d
                // at the end, including when it was created new above.
                display.func_74778_a("Name", newName);
                nbt.func_74782_a("display", display);
            }
            stack.func_77982_d(nbt);
            return stack;
        }
        return null;
    }

    // Überprüft, ob ein Item bereits veredelt wurde
    private boolean isAlreadyGilded(ItemStack stack) {
        return stack.func_77942_o() && stack.func_77978_p().func_74767_n("IsGilded");
    }

    /**
     * Clears slot 2 unless slot 0 holds an ungilded sword, armor piece or tool and slot 1 holds
     * the accepted item; 5 gold and 3 swords still yield one gilded sword, paid for by one of each
     * when taken.
     */
    void updateOutput() {
        // Vergoldungsergebnis wird nur erzeugt, wenn in Slot1 mindestens ein Gold liegt und in Slot0 eine Waffe/Werkzeug/Rüstung
        if (this.inventory[0] != null && this.inventory[1] != null &&
        inventory[1].func_77973_b() == Items.field_151043_k && inventory[1].field_77994_a >= 1 && inventory[0].field_77994_a >= 1) {
            // Veredelt unabhängig von der Goldmenge nur ein einziges Item
            if (!this.isAlreadyGilded(this.inventory[0]) &&
                (this.inventory[0].func_77973_b() instanceof ItemSword ||
                this.inventory[0].func_77973_b() instanceof ItemArmor ||
                        this.inventory[0].func_77973_b() instanceof ItemTool)) {
                // Copying slot 0 keeps the input untouched, and a count of 1 makes a stack of
                // several items yield one result.
                final ItemStack result = this.inventory[0].func_77946_l();
                result.field_77994_a = 1;
                this.inventory[2] = applyGilding(result);
            } else {
                this.inventory[2] = null;
            }
        } else {
            this.inventory[2] = null;
        }
    }

    @Override
    public int func_70302_i_() {
        return this.inventory.length;
    }

    @Override
    public ItemStack func_70301_a(final int index) {
        return this.inventory[index];
    }

    @Override
    public void func_70299_a(final int index, final ItemStack stack) {
        final ItemStack oldStack = this.inventory[index];
        this.putStackInSlot(index, stack);
        // putStackInSlot already reruns updateOutput; for input slots it runs again here when the
        // old stack was null or ItemStack.func_77989_b returns false.
        if ((index == 0 || index == 1) && (oldStack == null || !ItemStack.func_77989_b(oldStack, stack))) this.updateOutput();
    }

    public void putStackInSlot(final int index, final ItemStack stack) {
        this.inventory[index] = stack;
        // Stacks above 64 are cut down in place, which changes the caller's stack object.
        if (stack != null && stack.field_77994_a > this.func_70297_j_()) stack.field_77994_a = this.func_70297_j_();
        this.func_70296_d();
        // Runs for every index including 2, so a stack written straight into slot 2 is replaced at
        // once by the derived result.
        this.updateOutput();
    }

    @Override
    public void func_70296_d() {
        super.func_70296_d();
        if (this.field_145850_b != null && !this.field_145850_b.field_72995_K) this.field_145850_b.func_175689_h(this.field_174879_c);
    }

    @Override
    public Packet func_145844_m() {
        final NBTTagCompound nbt = new NBTTagCompound();
        // The packet carries the inventory as written by func_145841_b, and onDataPacket reads it
        // back with func_145839_a, so both sides use one format.
        this.func_145841_b(nbt);
        return new S35PacketUpdateTileEntity(this.field_174879_c, 0, nbt);
    }

    @Override
    public void onDataPacket(final NetworkManager net, final S35PacketUpdateTileEntity pkt) {
        this.func_145839_a(pkt.func_148857_g());
    }

    @Override
    public void func_145839_a(final NBTTagCompound compound) {
        super.func_145839_a(compound);
        final NBTTagList items = compound.func_150295_c("Items", 10);
        // A new array leaves slots missing from the list null instead of keeping old stacks;
        // func_70302_i_ gives the current length, 3.
        this.inventory = new ItemStack[this.func_70302_i_()];
        for (int i = 0; i < items.func_74745_c(); ++i) {
            final NBTTagCompound item = items.func_150305_b(i);
            // & 0xFF reads the byte as unsigned, 0 to 255; entries at 3 or above are skipped.
            final int slot = item.func_74771_c("Slot") & 0xFF;
            if (slot < this.inventory.length) this.inventory[slot] = ItemStack.func_77949_a(item);
        }
    }

    @Override
    public void func_145841_b(final NBTTagCompound compound) {
        super.func_145841_b(compound);
        final NBTTagList items = new NBTTagList();
        // Empty slots are not written; on load they stay null because the array is rebuilt.
        for (int i = 0; i < this.inventory.length; ++i) if (this.inventory[i] != null) {
            final NBTTagCompound item = new NBTTagCompound();
            item.func_74774_a("Slot", (byte) i);
            this.inventory[i].func_77955_b(item);
            items.func_74742_a(item);
        }
        compound.func_74782_a("Items", items);
    }

    @Override
    public ItemStack func_70298_a(final int index, final int count) {
        final ItemStack stack = this.splitStackInSlot(index, count);
        // Only input slots trigger a recompute here; the result slot's take handler does that
        // after spending the inputs.
        if (index == 0 || index == 1) this.updateOutput();
        return stack;
    }

    @Override
    public ItemStack func_70304_b(final int index) {
        // Same rule as func_70298_a: only slots 0 and 1 rerun updateOutput.
        final ItemStack stack = this.takeStackFromSlot(index);
        if (index == 0 || index == 1) this.updateOutput();
        return stack;
    }

    public ItemStack splitStackInSlot(final int index, final int count) {
        if (this.inventory[index] != null) {
            ItemStack stack;
            // Asking for at least the whole count hands over the slot's own stack object and
            // empties the slot; count 1 on a 5-item stack leaves 4.
            if (this.inventory[index].field_77994_a <= count) {
                stack = this.inventory[index];
                this.inventory[index] = null;
            } else {
                stack = this.inventory[index].func_77979_a(count);
                if (this.inventory[index].field_77994_a == 0) this.inventory[index] = null;
            }
            this.func_70296_d();
            return stack;
        }
        return null;
    }

    public ItemStack takeStackFromSlot(final int index) {
        if (this.inventory[index] != null) {
            final ItemStack stack = this.inventory[index];
            this.inventory[index] = null;
            return stack;
        }
        return null;
    }

    public boolean hasCustomInventoryName() {
        return this.customName != null && !this.customName.isEmpty();
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public boolean func_70300_a(final EntityPlayer player) {
        // Returns true for every player, so the container is never closed on this check.
        return true;
    }

    @Override
    public void func_174889_b(final EntityPlayer player) {}

    @Override
    public void func_174886_c(final EntityPlayer player) {}

    @Override
    public boolean func_94041_b(final int index, final ItemStack stack) {
        // Nothing is put into the result slot from outside, e.g. by a hopper; updateOutput owns it
        return index != 2;
    }

    @Override
    public int func_174887_a_(final int id) {
        return 0;
    }

    @Override
    public void func_174885_b(final int id, final int value) {}

    @Override
    public int func_174890_g() {
        return 0;
    }

    @Override
    public void func_174888_l() {}

    @Override
    public IChatComponent func_145748_c_() {
        // A non-empty customName takes precedence; otherwise the translation key
        // "container.gilding_table" is used, the same key the screen translates for its title.
        return this.hasCustomInventoryName() ? new ChatComponentText(this.customName) : new ChatComponentTranslation("container.gilding_table");
    }

    @Override
    public String func_70005_c_() {
        return "container.gilding_table";
    }

    @Override
    public boolean func_145818_k_() {
        return this.customName != null && !this.customName.isEmpty();
    }
}
