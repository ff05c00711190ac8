/*
 * Armor item whose worn texture is chosen per stack from NBT strings instead of from its material.
 * The static setter writes the CustomLayerPath string, and getArmorTexture reads it back. A
 * hitAbsorbCustomLayerPath string overrides that path whenever the hitAbsorbActive_t flag is set.
 * isFullSet checks that every armor slot of a player holds this item type, tagged with the same
 * hitAbsorbID string.
 */
package de.rentatia.unordinaryextras.custom_armor;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class ItemCustomArmor extends ItemArmor {

    public ItemCustomArmor(ArmorMaterial material, int renderIndex, int armorType) {
        super(material, renderIndex, armorType);
    }

    @Override
    public String getArmorTexture(ItemStack stack,
                                  Entity entity,
                                  int slot,
                                  String type) {
        // A stack without a compound has nothing to read, so it falls through to the iron texture
        // below.
        if (stack.func_77942_o()) {
            NBTTagCompound nbt = stack.func_77978_p();
            // hitAbsorbCustomLayerPath hat Vorrang
            if (nbt.func_74764_b("hitAbsorbCustomLayerPath")
                    && nbt.func_74767_n("hitAbsorbActive_t")) {
                return nbt.func_74779_i("hitAbsorbCustomLayerPath");
            }
            // erst dann der normale Path
            if (nbt.func_74764_b("CustomLayerPath")) {
                return nbt.func_74779_i("CustomLayerPath");
            }
        }
        // Fallback when no path is stored: the inherited field_77881_a equal to 2 selects
        // iron_layer_2.png, and any other value selects iron_layer_1.png.
        return "minecraft:textures/models/armor/iron_layer_" + (field_77881_a == 2 ? "2" : "1") + ".png";
    }

    // schreibt den Texturpfad in NBT
    public static void setChessArmorTexture(ItemStack stack,
                                            String textureName) {
        // An empty compound is attached only when none exists, so the write below always has a
        // target and existing tags are kept.
        if (!stack.func_77942_o()) {
            stack.func_77982_d(new NBTTagCompound());
        }
        stack.func_77978_p().func_74778_a("CustomLayerPath", textureName);
    }

    // Keine Aktion pro Tick
    public void onArmorTick(World world, EntityPlayer player, ItemStack itemStack) {
    }

    /**
     * Returns false at the first slot that is empty, holds another item type, lacks hitAbsorbID or
     * carries a different ID string. An armor array of length zero would return true.
     */
    public static boolean isFullSet(EntityPlayer player, String id) {
        // Prüfe alle Rüstungsslots
        for (int slot = 0; slot < player.field_71071_by.field_70460_b.length; slot++) {
            ItemStack armorStack = player.field_71071_by.field_70460_b[slot];
            if (armorStack == null || !(armorStack.func_77973_b() instanceof ItemCustomArmor)) {
                return false;
            }
            NBTTagCompound nbt = armorStack.func_77978_p();
            if (nbt == null || !nbt.func_74764_b("hitAbsorbID")) {
                return false;
            }
            if (!id.equals(nbt.func_74779_i("hitAbsorbID"))) {
                return false;
            }
        }
        return true;
    }


}
