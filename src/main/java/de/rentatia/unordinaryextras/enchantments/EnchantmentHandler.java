/*
 * Links the homing and grind enchantments to Forge events. An arrow whose field_70250_c is a
 * player with the homing enchantment on the func_70694_bm() stack gets an IsHoming flag when it
 * joins a world whose field_72995_K is false. Each END-phase world tick then re-aims every flagged
 * arrow. Each hurt event passes the hurt player's armor stacks and the attacking player's
 * func_70694_bm() stack to handleGrindLogic, which counts uses in the stack's NBT and calls
 * updateEnchantmentLevel once enough accumulate.
 */
package de.rentatia.unordinaryextras.enchantments;

import de.rentatia.unordinaryextras.UnordinaryExtras;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class EnchantmentHandler {

    /**
     * Flagging once at spawn lets the tick handler read a single boolean instead of rechecking the
     * shooter. A null stack or a level of 0 leaves the arrow unflagged.
     */
    @SubscribeEvent
    public void onArrowJoinWorld(EntityJoinWorldEvent event) {
        if (event.entity instanceof EntityArrow && !event.world.field_72995_K) {
            EntityArrow arrow = (EntityArrow) event.entity;

            if (arrow.field_70250_c instanceof EntityPlayer) {
                EntityPlayer player = (EntityPlayer) arrow.field_70250_c;
                ItemStack bow = player.func_70694_bm();

                if (bow != null && EnchantmentHelper.func_77506_a(UnordinaryExtras.homing.field_77352_x, bow) > 0) {
                    arrow.getEntityData().func_74757_a("IsHoming", true);
                }
            }
        }
    }

    /**
     * The END filter re-aims each flagged arrow once per tick rather than in both phases.
     */
    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        if (!event.world.field_72995_K && event.phase == TickEvent.Phase.END) {
            for (Entity entity : event.world.field_72996_f) {
                if (entity instanceof EntityArrow) {
                    EntityArrow arrow = (EntityArrow) entity;
                    if (arrow.getEntityData().func_74767_n("IsHoming")) {
                        this.findAndTrackTarget(arrow);
                    }
                }
            }
        }
    }

    /**
     * Keeps the closest living entity other than field_70250_c whose field_70128_L is false. 900
     * is 30 squared, so an entity exactly 30 away is skipped. With nothing in range, the arrow is
     * left as it was.
     */
    private void findAndTrackTarget(EntityArrow arrow) {
        EntityLivingBase target = null;
        double closestDistanceSq = Double.MAX_VALUE;

        for (Entity entity : arrow.field_70170_p.func_72910_y()) {
            if (entity instanceof EntityLivingBase && entity != arrow.field_70250_c && !entity.field_70128_L) {
                double distanceSq = arrow.func_70068_e(entity);
                if (distanceSq < 900.0D) { // 30 blocks range
                    if (distanceSq < closestDistanceSq) {
                        closestDistanceSq = distanceSq;
                        target = (EntityLivingBase) entity;
                    }
                }
            }
        }

        if (target != null) {
            double dx = target.field_70165_t - arrow.field_70165_t;
            double dy = (target.field_70163_u + target.func_70047_e()) - arrow.field_70163_u;
            double dz = target.field_70161_v - arrow.field_70161_v;

            // The components are the offset times 0.4, not a normalized direction, so their size
            // grows with range: a target 20 blocks off along x gives 8 on that axis, and one 2
            // blocks off gives 0.8.
            double speed = 0.4D;
            arrow.field_70159_w = dx * speed;
            arrow.field_70181_x = dy * speed;
            arrow.field_70179_y = dz * speed;

            // Both angles, in degrees, are derived from the components just written; for
            // components (8, 0, 0), field_70177_z becomes -90 and field_70125_A becomes 0.
            arrow.field_70177_z = (float) (Math.atan2(arrow.field_70179_y, arrow.field_70159_w) * 180.0D / Math.PI) - 90.0F;
            arrow.field_70125_A = (float) (Math.atan2(arrow.field_70181_x, Math.sqrt(arrow.field_70159_w * arrow.field_70159_w + arrow.field_70179_y * arrow.field_70179_y)) * 180.0D / Math.PI);
        }
    }

    /**
     * The two checks are independent, so when one player hurts another, the victim's armor and the
     * attacker's stack both advance in the same event.
     */
    @SubscribeEvent
    public void onHurt(LivingHurtEvent event) {
        if (event.entityLiving instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.entityLiving;
            for (ItemStack armor : player.field_71071_by.field_70460_b) {
                if (armor != null) {
                    handleGrindLogic(armor, player);
                }
            }
        }

        if (event.source.func_76364_f() instanceof EntityPlayer) {
            EntityPlayer attacker = (EntityPlayer) event.source.func_76364_f();
            ItemStack weapon = attacker.func_70694_bm();
            if (weapon != null) {
                handleGrindLogic(weapon, attacker);
            }
        }
    }

    /**
     * Each call counts one use toward a target of 20 × level, and a missing GrindUses reads as 0.
     * At level 1 the first 20 calls raise it to 20, and the 21st promotes the stack and resets the
     * count. Stacks without a tag compound or without the grind enchantment are left unchanged.
     */
    private void handleGrindLogic(ItemStack stack, EntityPlayer player) {
        if (stack == null || !stack.func_77942_o()) return;

        NBTTagCompound nbt = stack.func_77978_p();
        int grindLevel = EnchantmentHelper.func_77506_a(UnordinaryExtras.grindLevel.field_77352_x, stack);

        if (grindLevel <= 0) return; // Return if the enchantment is not found

        // At level 1 the grindLevelNBT1 entries are copied to the top level only once. The key
        // list written afterwards both marks the copy as done and names the keys to delete at the
        // next promotion.
        if (grindLevel == 1 && !nbt.func_74764_b("lastGrindLevelKeys")) {
            String tagName = "grindLevelNBT1";
            if (nbt.func_150297_b(tagName, 10)) {  // 10 corresponds to NBTTypes.COMPOUND
                NBTTagCompound levelTag = nbt.func_74775_l(tagName);
                NBTTagList keyList = new NBTTagList();
                for (String key : levelTag.func_150296_c()) {
                    // Copy tag to main NBT
                    nbt.func_74782_a(key, levelTag.func_74781_a(key));
                    keyList.func_74742_a(new NBTTagString(key)); // Save keys for removal at next level
                }
                nbt.func_74782_a("lastGrindLevelKeys", keyList);
            }
        }

        // Armor and other items both need 20 × level, e.g. 60 uses at level 3.
        int required = stack.func_77973_b() instanceof ItemArmor ? 20 * grindLevel : 20 * grindLevel; // Same requirement for both
        int uses = nbt.func_74762_e("GrindUses");

        if (uses >= required) {
            // At the cap, newLevel equals grindLevel, so no sound plays. The old keys are still
            // removed, the same level's compound is copied again, and the counter is reset.
            int newLevel = Math.min(grindLevel + 1, UnordinaryExtras.grindLevel.func_77325_b());
            if (newLevel > grindLevel) {
                // Play a level-up sound
                player.field_70170_p.func_72956_a(player, "note.pling", 1.0F, 1.0F);
            }

            // Remove old level NBT data if present
            if (nbt.func_150297_b("lastGrindLevelKeys", 9)) {  // NBTTagList has an ID of 9
                // Removal comes before the copy, so a key shared by both levels ends up with the
                // new level's value.
                NBTTagList keys = nbt.func_150295_c("lastGrindLevelKeys", 8); // 8 corresponds to NBTTagString
                for (int i = 0; i < keys.func_74745_c(); i++) {
                    String key = keys.func_150307_f(i);
                    nbt.func_82580_o(key); // Remove the old NBT data
                }
            }

            // Add new level's NBT data
            String tagName = "grindLevelNBT" + newLevel;
            // With no compound for the new level, lastGrindLevelKeys keeps naming the keys that
            // were just removed.
            if (nbt.func_150297_b(tagName, 10)) {
                NBTTagCompound levelTag = nbt.func_74775_l(tagName);
                NBTTagList keyList = new NBTTagList();
                for (String key : levelTag.func_150296_c()) {
                    // Copy tag to main NBT
                    nbt.func_74782_a(key, levelTag.func_74781_a(key));
                    keyList.func_74742_a(new NBTTagString(key)); // Save keys for removal at next level
                }
                nbt.func_74782_a("lastGrindLevelKeys", keyList);
            }

            // Update the enchantment level
            updateEnchantmentLevel(stack, newLevel);
            nbt.func_74768_a("GrindUses", 0);  // Reset uses after level up
        } else {
            nbt.func_74768_a("GrindUses", uses + 1);  // Increment uses
        }

        // Save modified NBT back to the stack
        stack.func_77982_d(nbt);
    }

    /**
     * Removes the first "ench" entry whose short id matches the grind enchantment, then appends a
     * fresh id/lvl compound. The entry therefore moves to the end of the list, and it is added
     * even when no entry matched. Without a tag or an "ench" list of type 9, the method does
     * nothing.
     */
    private void updateEnchantmentLevel(ItemStack stack, int newLevel) {
        if (!stack.func_77942_o() || !stack.func_77978_p().func_150297_b("ench", 9)) {
            return;
        }

        NBTTagList enchList = stack.func_77978_p().func_150295_c("ench", 10);
        for (int i = 0; i < enchList.func_74745_c(); i++) {
            NBTTagCompound ench = enchList.func_150305_b(i);
            if (ench.func_74765_d("id") == UnordinaryExtras.grindLevel.field_77352_x) {
                enchList.func_74744_a(i);
                break;
            }
        }

        NBTTagCompound newEnch = new NBTTagCompound();
        newEnch.func_74777_a("id", (short) UnordinaryExtras.grindLevel.field_77352_x);
        newEnch.func_74777_a("lvl", (short) newLevel);
        enchList.func_74742_a(newEnch);
        stack.func_77978_p().func_74782_a("ench", enchList);
    }
}
