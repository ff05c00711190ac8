package de.rentatia.unordinaryextras.effects;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * Player-only potion effect that attacks the nearest valid living entity near the player on each
 * tick that func_76397_a lets through.
 */
public class EffectKillaura extends Potion {

    public EffectKillaura(ResourceLocation location, boolean isBadEffect, int color) {
        super(location, isBadEffect, color);
        this.func_76390_b("killaura");
    }

    @Override
    public void func_76394_a(EntityLivingBase entityLiving, int amplifier) {
        if (!(entityLiving instanceof EntityPlayer)) return;

        EntityPlayer player = (EntityPlayer) entityLiving;
        World world = player.field_70170_p;

        // Angriffsradius: 3 Blöcke
        double range = 3.0D;
        // The area is a cube of side 6 centred on the player, not a sphere, so entities in its
        // corners up to about 5.2 blocks away still count.
        AxisAlignedBB attackArea = new AxisAlignedBB(
                player.field_70165_t - range, player.field_70163_u - range, player.field_70161_v - range,
                player.field_70165_t + range, player.field_70163_u + range, player.field_70161_v + range
        );

        // Suche nach gültigen Zielen
        List<EntityLivingBase> targets = new ArrayList<>();
        for (Entity entity : world.func_72872_a(Entity.class, attackArea)) {
            if (entity instanceof EntityLivingBase && entity != player && !entity.field_70128_L) {
                EntityLivingBase target = (EntityLivingBase) entity;

                // Prüfe, ob das Ziel ein gültiges Ziel ist
                if (isValidTarget(player, target)) {
                    targets.add(target);
                }
            }
        }

        // Wenn keine Ziele gefunden wurden, abbrechen
        if (targets.isEmpty()) return;

        // Finde das nächstgelegene Ziel
        EntityLivingBase closestTarget = null;
        // Starting at Double.MAX_VALUE lets the first target always win; the strict < keeps the
        // earlier of two equally distant targets.
        double closestDistance = Double.MAX_VALUE;

        for (EntityLivingBase target : targets) {
            double distance = player.func_70068_e(target); // Quadratische Distanz
            if (distance < closestDistance) {
                closestDistance = distance;
                closestTarget = target;
            }
        }

        // Angriff nur durchführen, wenn ein Ziel gefunden wurde
        if (closestTarget != null) {
            // Nur ab Level 2 zum Gegner springen
            if (amplifier >= 1) {
                double dx = closestTarget.field_70165_t - player.field_70165_t;
                double dz = closestTarget.field_70161_v - player.field_70161_v;
                // Horizontal distance only, with height ignored, so a target straight above or
                // below gives a distance near 0.
                double distance = Math.sqrt(dx * dx + dz * dz);

                // Bewege sich näher an den Gegner heran
                if (distance > 0.1) {
                    double followSpeed = 0.12D;
                    // Adds 0.12 along the unit direction on top of existing motion; the 0.1 guard
                    // above keeps the division away from near-zero distances.
                    player.field_70159_w += (dx / distance) * followSpeed;
                    player.field_70179_y += (dz / distance) * followSpeed;
                }

                // Wenn am Boden, springe einen kleinen Kreis um den Gegner
                // A target straight above or below (distance 0) gives no direction to circle in
                if (player.field_70122_E && distance > 0) {
                    // Berechne einen Orbit-Vektor senkrecht zur Richtung zum Gegner
                    double forwardX = dx / distance;
                    double forwardZ = dz / distance;

                    // Rechtwinkliger Vektor (für seitliche Bewegung)
                    double strafeX = -forwardZ;
                    // Forward turned 90 degrees for the sideways push, e.g. forward (1, 0) gives
                    // strafe (0, 1).
                    double strafeZ = forwardX;

                    // Entscheide zufällig, ob wir links oder rechts um den Gegner rotieren
                    int circleDirection = world.field_73012_v.nextBoolean() ? 1 : -1;

                    // Erzeuge einen seitlichen Impuls für die Kreisbewegung
                    double circleSpeed = 0.3D + world.field_73012_v.nextDouble() * 0.15D;
                    // Sideways speed is random between 0.3 and 0.45, plus a fixed 0.1 forward.
                    double offsetX = forwardX * 0.1 + strafeX * circleDirection * circleSpeed;
                    double offsetZ = forwardZ * 0.1 + strafeZ * circleDirection * circleSpeed;

                    // Korrigiere den Abstand in Richtung der Optimaldistanz
                    double targetDistance = 2.8D; // Optimaler Angriffsabstand
                    // Pulls in when farther than 2.8 and pushes out when closer, e.g. distance 3.0
                    // adds 0.2 * 0.05 = 0.01 toward the target, and 1.0 adds 0.09 away.
                    double diff = distance - targetDistance;
                    double correctionFactor = 0.05D;
                    offsetX += forwardX * diff * correctionFactor;
                    offsetZ += forwardZ * diff * correctionFactor;

                    // Vertikaler Sprung bleibt konstant
                    double jumpSpeed = 0.42D;

                    // Wende den Impuls an
                    player.field_70159_w = offsetX;
                    // These assignments replace the motion rather than add to it, so on ground
                    // ticks the 0.12 follow push is dropped and only the orbit impulse remains.
                    player.field_70181_x = jumpSpeed;
                    player.field_70179_y = offsetZ;

                    // Spieler nicht mehr als auf dem Boden markieren
                    player.field_70122_E = false;
                }
            }

            // Führe den Angriff aus
            player.func_71059_n(closestTarget);

            // Arm schwingen
            player.func_71038_i();

            // Wenn der Spieler eine verzauberte Waffe hält, zeige einen kleinen Partikel-Effekt
            ItemStack weapon = player.func_70694_bm();
            // Particles appear only when a stack is held and it has at least one enchantment.
            if (weapon != null) {
                Map<Integer, Integer> enchantments = EnchantmentHelper.func_82781_a(weapon);
                if (!enchantments.isEmpty()) {
                    // Eight particles per attack, spread within half the target's width on x and z
                    // and from its feet to its full height on y.
                    for (int i = 0; i < 8; ++i) {
                        world.func_175688_a(EnumParticleTypes.CRIT_MAGIC,
                                closestTarget.field_70165_t + (world.field_73012_v.nextDouble() - 0.5D) * closestTarget.field_70130_N,
                                closestTarget.field_70163_u + world.field_73012_v.nextDouble() * closestTarget.field_70131_O,
                                closestTarget.field_70161_v + (world.field_73012_v.nextDouble() - 0.5D) * closestTarget.field_70130_N,
                                0.0D, 0.0D, 0.0D);
                    }
                }
            }
        }
    }

    /**
     * Prüft, ob ein Entity ein gültiges Ziel ist.
     * Gegner sind: Monster und andere Spieler (falls nicht im gleichen Team)
     */
    private boolean isValidTarget(EntityPlayer player, EntityLivingBase target) {
        // Spieler selbst ist kein gültiges Ziel
        if (target == player || target.field_70128_L) return false;

        // Monster sind immer feindlich (für PvE)
        if (target instanceof IMob) return true;

        // Andere Spieler sind Ziele, außer im gleichen Team
        if (target instanceof EntityPlayer) {
            // Prüfe, ob der Spieler im gleichen Team ist
            if (player.func_96124_cp() != null && target.func_96124_cp() != null) {
                // Skipped as a target when func_142054_a holds for the two teams; if either player
                // has no team, the line below applies.
                return !player.func_96124_cp().func_142054_a(target.func_96124_cp());
            }
            return true; // Ohne Teams sind andere Spieler Ziele
        }

        // Standard: Alle anderen Entities sind keine Ziele
        return false;
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        // Wirkt alle 4 Ticks
        int cooldown = 4;
        // Fires when the remaining duration is a multiple of 4, e.g. 400, 396, 392; the amplifier
        // does not change the rate.
        return duration % cooldown == 0;
    }
}
