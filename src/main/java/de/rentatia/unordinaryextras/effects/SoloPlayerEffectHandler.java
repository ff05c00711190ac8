/*
 * Holds the shared logic behind several custom effects. Static helpers find metal item entities
 * near a player and push them toward that player, which EffectMetalMagnet uses. Two event handlers
 * cover the rest: onEntityDamage replaces every hurt event on an entity with the one-hit-kill
 * effect by setting its health to zero, and onPlayerTick keeps a player with the auto-sprint
 * effect sprinting.
 */
package de.rentatia.unordinaryextras.effects;

import de.rentatia.unordinaryextras.UnordinaryExtras;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class SoloPlayerEffectHandler {
    /**
     * Lookup set for isMetalItem. Block entries are turned into their item form so they match the
     * stacks of dropped item entities, and as a HashSet, repeated entries collapse to one.
     */
    private static final Set<Item> METAL_ITEMS = new HashSet<>(Arrays.asList(
            Items.field_151042_j, Items.field_151043_k, Items.field_151074_bl,
            Items.field_151040_l, Items.field_151035_b, Items.field_151036_c,
            Items.field_151037_a, Items.field_151019_K, Items.field_151010_B,
            Items.field_151005_D, Items.field_151006_E, Items.field_151011_C,
            Items.field_151013_M, Items.field_151028_Y, Items.field_151030_Z,
            Items.field_151165_aa, Items.field_151167_ab, Items.field_151169_ag,
            Items.field_151171_ah, Items.field_151149_ai, Items.field_151151_aj,
            Items.field_151020_U, Items.field_151023_V, Items.field_151022_W,
            Items.field_151029_X, Items.field_151133_ar, Items.field_151131_as,
            Items.field_151129_at, Items.field_151117_aB, Items.field_151033_d,
            Items.field_151097_aZ, Items.field_151111_aL, Items.field_151113_aN,
            Items.field_151139_aw, Items.field_151143_au, Items.field_151108_aI,
            Items.field_151109_aJ, Items.field_151142_bV, Items.field_151140_bW,
            Items.field_151066_bu, Items.field_151138_bX, Items.field_151136_bY,
            Items.field_151153_ao, Items.field_151150_bK,
            Item.func_150898_a(Blocks.field_150339_S),
            Item.func_150898_a(Blocks.field_150340_R),
            Item.func_150898_a(Blocks.field_150411_aY),
            Item.func_150898_a(Blocks.field_150448_aq),
            Item.func_150898_a(Blocks.field_150318_D),
            Item.func_150898_a(Blocks.field_150319_E),
            Item.func_150898_a(Blocks.field_150408_cc),
            Item.func_150898_a(Blocks.field_180400_cw),
            Item.func_150898_a(Blocks.field_150443_bT),
            Item.func_150898_a(Blocks.field_150445_bS),
            Item.func_150898_a(Blocks.field_150467_bQ),
            Item.func_150898_a(Blocks.field_150467_bQ),
            Item.func_150898_a(Blocks.field_150467_bQ),
            Item.func_150898_a(Blocks.field_150366_p),
            Item.func_150898_a(Blocks.field_150352_o),
            Item.func_150898_a(Blocks.field_150439_ay)
    ));

    /**
     * The amplifier here is already the effect level plus one, so Metal Magnet I (amplifier 0)
     * arrives as 1 and gives radius (1 + 1) * 6 = 12. The search box is the player's bounding box
     * grown by that many blocks on each axis.
     */
    public static void pullMetalItems(EntityPlayer player, int amplifier) {
        int radius = (amplifier + 1) * 6; // Effektradius
        List<EntityItem> items = player.field_70170_p.func_72872_a(EntityItem.class,
                player.func_174813_aQ().func_72314_b(radius, radius, radius));
        for (EntityItem item : items) {
            if (isMetalItem(item.func_92059_d())) {
                moveItemTowardsPlayer(item, player, amplifier);
            }
        }
    }

    /**
     * Returns true if any of four tests passes: the item is in METAL_ITEMS, the stack has uncommon
     * rarity, it is iron armor, or its NBT holds IsGilded as true. The tag is read only after
     * func_77942_o confirms the stack has one.
     */
    private static boolean isMetalItem(ItemStack stack) {
        // Check für Metallitems
        if (METAL_ITEMS.contains(stack.func_77973_b()) ||
                stack.func_77953_t() == EnumRarity.UNCOMMON ||
                (stack.func_77973_b() instanceof ItemArmor && ((ItemArmor) stack.func_77973_b()).func_82812_d() == ItemArmor.ArmorMaterial.IRON)
                || (stack.func_77942_o() && stack.func_77978_p().func_74767_n("IsGilded")
        )) {
            return true;
        }

        return false;
    }

    /**
     * Adds to the item's velocity instead of replacing it, so each pull stacks on the motion the
     * item already has. The aim point is half a block above the player's feet. For example,
     * amplifier 1 gives a speed of 0.1 + 0.04 = 0.14 per call along the unit direction.
     */
    private static void moveItemTowardsPlayer(EntityItem item, EntityPlayer player, int amplifier) {
        double dx = player.field_70165_t - item.field_70165_t;
        double dy = player.field_70163_u + 0.5D - item.field_70163_u; // Etwas über dem Spieler
        double dz = player.field_70161_v - item.field_70161_v;
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);

        // Items within 0.1 blocks are skipped, which keeps the division by distance away from
        // zero.
        if (distance > 0.1D) {
            // Geschwindigkeit erhöht mit dem Amplifier für stärkeren Effekt
            double speed = 0.1D + 0.04D * amplifier;

            item.field_70159_w += (dx / distance) * speed;
            item.field_70181_x += (dy / distance) * speed;
            item.field_70179_y += (dz / distance) * speed;
        }
    }


    /**
     * Acts on any living entity with the one-hit-kill effect, whatever the source or amount of
     * damage. The event is cancelled so normal damage is not applied, the hurt-resistance timer is
     * cleared, and health is set straight to zero.
     */
    @SubscribeEvent
    public void onEntityDamage(LivingHurtEvent event) {
        EntityLivingBase entity = event.entityLiving;
        if (entity.func_70644_a(UnordinaryExtras.effectOneHitKill)) {
            event.setCanceled(true); // Verhindert Schaden
            entity.field_70172_ad = 0; // Setzt die Unverwundbarkeitszeit zurück
            entity.func_70606_j(0.0F); // Tötet das Entity sofort
        }
    }



    /**
     * The player tick event fires in both the START and END phases, so acting only at END runs the
     * check once per tick. The handler only ever turns sprint on, and it skips players who are
     * already sprinting.
     */
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            EntityPlayer player = event.player;

            if (player.func_70644_a(UnordinaryExtras.effectAutoSprint) && !player.func_70051_ag()) {
                player.func_70031_b(true);
            }
        }

    }


}
