/*
 * A thrown hammer tied to the owner name stored on the stack. On the server, right-click checks
 * the owner and a 40-tick cooldown, spawns the thrown entity with the stack's damage, and empties
 * the hand. Melee hits add damage from the same NBT value. The durability bar shows the cooldown
 * by comparing "LastUsed" with the client world's time. Mining is fast only on the three materials
 * that canHarvestBlock also accepts.
 */
package de.rentatia.unordinaryextras.items;

import com.google.common.collect.Multimap;

import de.rentatia.unordinaryextras.entities.EntityThorHammer;

import java.util.List;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class ItemThorHammer extends Item {

    /**
     * 40 ticks is two seconds at 20 ticks per second; both the throw check and the bar use it.
     */
    private static final int COOLDOWN_TICKS = 40;
    /**
     * Used whenever the stack has no "ThorDamage" float.
     */
    private static final float BASE_DAMAGE = 8.0F;
    /**
     * A fixed UUID gives the damage modifier the same identity on every call.
     */
    private static final UUID ATTACK_DAMAGE_MODIFIER_UUID = UUID.fromString("CB6F56B3-645C-4F38-A497-9C18A33DB5CF");
    public static String OWNER = null;

    public ItemThorHammer() {
        this.func_77655_b("thor_hammer");
        this.func_77625_d(1);
        // A max damage of 0 means the hammer has no durability to wear down.
        this.func_77656_e(0);
        this.setHarvestLevel("pickaxe", 3);
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (!world.field_72995_K) {
            long currentTime = world.func_82737_E();
            NBTTagCompound nbt = stack.func_77978_p();
            if (nbt == null) {
                nbt = new NBTTagCompound();
                stack.func_77982_d(nbt);
            }

            // only the owner stored on the stack may throw it
            String owner = nbt.func_74779_i("ThorOwner");
            // The check uses exact, case-sensitive string equality between the player's name and
            // the stored owner.
            if (!player.func_70005_c_().equals(owner)) {
                return stack;
            }

            // Creative players skip the cooldown. With LastUsed at 1000, a throw at tick 1030
            // (elapsed 30) is refused, and one at 1040 goes through.
            if (nbt.func_74764_b("LastUsed") && (currentTime - nbt.func_74763_f("LastUsed")) < COOLDOWN_TICKS && !player.field_71075_bZ.field_75098_d) {
                return stack;
            }

            EntityThorHammer hammerEntity = new EntityThorHammer(world, player);
            hammerEntity.setDamage(getDamageValue(stack));
            world.func_72838_d(hammerEntity);

            // In creative, the selected hotbar slot is cleared directly; otherwise the count drops
            // by one, and since the stack size is 1 that leaves it at 0.
            if (player.field_71075_bZ.field_75098_d) {
                player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
            } else {
                stack.field_77994_a--;
            }
        }

        return stack;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        // Deals the stack's damage as mob damage from the attacker on each hit.
        target.func_70097_a(DamageSource.func_76358_a(attacker), getDamageValue(stack));
        return true;
    }

    private float getDamageValue(ItemStack stack) {
        // Reads "ThorDamage" as a float when the stack has NBT containing it, and falls back to
        // 8.0 otherwise.
        return stack.func_77942_o() && stack.func_77978_p().func_74764_b("ThorDamage") ? stack.func_77978_p().func_74760_g("ThorDamage") : BASE_DAMAGE;
    }

    @Override
    public boolean showDurabilityBar(ItemStack stack) {
        if (stack.func_77942_o() && stack.func_77978_p().func_74764_b("LastUsed")) {
            long lastUsed = stack.func_77978_p().func_74763_f("LastUsed");
            // Uses the client's world clock, so this only works where a client world exists.
            long currentTime = Minecraft.func_71410_x().field_71441_e.func_82737_E();
            return (currentTime - lastUsed) < COOLDOWN_TICKS;
        }
        return false;
    }

    @Override
    public double getDurabilityForDisplay(ItemStack stack) {
        if (stack.func_77942_o() && stack.func_77978_p().func_74764_b("LastUsed")) {
            long lastUsed = stack.func_77978_p().func_74763_f("LastUsed");
            long currentTime = Minecraft.func_71410_x().field_71441_e.func_82737_E();
            long elapsed = currentTime - lastUsed;
            // Gives the remaining share of the cooldown: 10 ticks elapsed gives 1 - 10/40 = 0.75,
            // clamped to 0 once 40 ticks have passed.
            return Math.max(0.0, 1.0 - ((double) elapsed / COOLDOWN_TICKS));
        }
        return 0.0;
    }

    @Override
    public Multimap<String, AttributeModifier> getAttributeModifiers(ItemStack stack) {
        Multimap<String, AttributeModifier> modifiers = super.getAttributeModifiers(stack);
        float damage = getDamageValue(stack);
        // Clears inherited modifiers so that the single attack-damage entry below is the only one.
        // Operation 0 adds the damage value.
        modifiers.clear();
        modifiers.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(ATTACK_DAMAGE_MODIFIER_UUID, "Weapon modifier", damage, 0));
        return modifiers;
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List<String> tooltip, boolean advanced) {
        tooltip.add("Right Click to throw!");
        if (stack.func_77942_o() && stack.func_77978_p().func_74764_b("ThorOwner")) {
            tooltip.add("Owner: " + stack.func_77978_p().func_74779_i("ThorOwner"));
        }
    }

    @Override
    public float func_150893_a(ItemStack stack, Block block) {
        // Materials that pass this first test return the base speed before the material comparison
        // runs.
        if (block.func_149688_o().func_76229_l()) return 1.0F;
        Material mat = block.func_149688_o();
        // These are the same three materials canHarvestBlock accepts; they mine at 8x speed.
        if (mat == Material.field_151576_e || mat == Material.field_151573_f || mat == Material.field_151574_g) {
            return 8.0F;
        }
        return 1.0F;
    }

    @Override
    public boolean canHarvestBlock(Block block, ItemStack stack) {
        Material mat = block.func_149688_o();
        return mat == Material.field_151576_e || mat == Material.field_151573_f || mat == Material.field_151574_g;
    }

    @Override
    public boolean func_77636_d(ItemStack stack) {
        return true;
    }
}
