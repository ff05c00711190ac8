package de.rentatia.unordinaryextras.effects;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;

/**
 * Custom Minecraft potion effect that steals health from nearby entities.
 * Extends the base Potion class to provide health-stealing functionality.
 * 
 * Key features:
 * - Steals 1.0 health from a random nearby valid target
 * - Works on any living entity except the player itself
 * - Uses particle effects and sounds for visual/audio feedback
 * - Only runs on the server side
 * - Uses Java Stream API for target filtering
 * 
 * @see Potion
 */
public class EffectHealthStealer extends Potion {
    /** The radius within which the effect can find targets to steal health from */
    private static final int RADIUS = 5;
    
    /** The amount of health to steal per application of the effect */
    private static final float STEAL_AMOUNT = 1.0F;
    
    /** Number of heart particles to spawn when stealing health */
    private static final int PARTICLE_COUNT = 12;

    /**
     * Creates a new health stealing effect instance.
     * Sets up the effect with a red color and the "health_steal" unlocalized name.
     *
     * @param location The resource location for the effect
     */
    public EffectHealthStealer(ResourceLocation location) {
        // Initialize the potion with location, isBadEffect=false, and red color (0xFF0000)
        super(location, false, 16711680);
        this.func_76390_b("health_steal");
    }

    /**
     * Called every update tick while the effect is active.
     * Searches for valid targets and steals health from a random one.
     * 
     * @param entity The entity affected by the potion
     * @param amplifier The effect's amplifier level
     */
    @Override
    public void func_76394_a(EntityLivingBase entity, int amplifier) {
        // Only process for players on the server side
        if (!(entity instanceof EntityPlayer) || entity.field_70170_p.field_72995_K) return;
        
        // Everything past this point runs only for players on the server.
        EntityPlayer player = (EntityPlayer) entity;
        
        // Skip if player is at full health
        if (player.func_110143_aJ() >= player.func_110138_aP()) {
            return;
        }
        
        // Find and filter valid targets
        List<EntityLivingBase> validTargets = findValidTargets(player);
        
        // One random target per application, so at most one entity in range loses health each
        // time.
        if (!validTargets.isEmpty()) {
            // Select a random target and steal health
            EntityLivingBase target = validTargets.get(player.field_70170_p.field_73012_v.nextInt(validTargets.size()));
            // Particles and sound play only after a steal that succeeded.
            if (stealHealth(player, target)) {
                spawnParticles(player);
                playSound(player);
            }
        }
    }

    /**
     * Finds all valid targets within the effect's radius using AABB collision detection.
     * Uses Java Stream API for filtering.
     *
     * @param player The player to search around
     * @return List of valid target entities
     */
    private List<EntityLivingBase> findValidTargets(EntityPlayer player) {
        // Create a cube-shaped bounding box around the player with RADIUS blocks in each direction
        AxisAlignedBB area = new AxisAlignedBB(
                player.field_70165_t - RADIUS, // Min X
                player.field_70163_u - RADIUS, // Min Y
                player.field_70161_v - RADIUS, // Min Z
                player.field_70165_t + RADIUS, // Max X
                player.field_70163_u + RADIUS, // Max Y
                player.field_70161_v + RADIUS  // Max Z
        );

        // Get all entities inside the bounding box and filter for valid targets
        return player.field_70170_p.func_72872_a(
                EntityLivingBase.class, // Only get entities that can have health
                area // The bounding box to search in
        ).stream()
         .filter(e -> e != player && e.func_70089_S()) // Filter out the player and dead entities
         .collect(Collectors.toList()); // Convert the stream back to a list
    }

    /**
     * Steals health from the target entity and transfers it to the player.
     *
     * @param player The player stealing health
     * @param target The entity to steal health from
     * @return true if health was successfully stolen, false otherwise
     */
    private boolean stealHealth(EntityPlayer player, EntityLivingBase target) {
        // Only steal if there's actual health to take
        float actualDamage = Math.min(target.func_110143_aJ(), STEAL_AMOUNT);
        // Example: a target at 0.5 health loses 0.5 and the player heals 0.5; a target at 0 is
        // skipped and false is returned.
        if (actualDamage > 0) {
            // Damage the target and heal the player by the actual amount stolen
            // The player is healed only when the attack landed
            if (target.func_70097_a(DamageSource.field_76376_m, actualDamage)) {
                player.func_70691_i(actualDamage);
            }
            // Spawn heart particles around the target (0.5 scale)
            spawnTargetParticles(target);
            return true;
        }
        return false;
    }

    /**
     * Spawns heart particles around a target entity to show health being stolen.
     *
     * @param target The entity that health was stolen from
     */
    private void spawnTargetParticles(EntityLivingBase target) {
        // This cast holds because func_76394_a returns early on the client, so only server worlds
        // reach this point.
        WorldServer world = (WorldServer) target.field_70170_p;
        float particleScale = 0.5F;
        
        // Particle color: red (255, 0, 0), alpha (255 * scale)
        int[] particleData = new int[]{255, 0, 0, (int)(particleScale * 255)};
        
        // Spawn 3 particles around the target
        world.func_175739_a(
                EnumParticleTypes.HEART, // Particle type
                target.field_70165_t, // X position
                target.field_70163_u + 0.6, // Y position (slightly above center)
                target.field_70161_v, // Z position
                3, // Number of particles
                0.1, // X spread
                0.05, // Y spread
                0.1, // Z spread
                0.02, // Max speed
                particleData // Particle data (color and scale)
        );
    }

    /**
     * Spawns particle effects around the player to show health being stolen.
     * 
     * @param player The player to spawn particles around
     */
    private void spawnParticles(EntityPlayer player) {
        // We need to use WorldServer to send particle packets to clients
        WorldServer world = (WorldServer) player.field_70170_p;
        
        // Particle scale: 0.5 (50% of normal size)
        float particleScale = 0.5F;
        
        // Create particle data array: [red, green, blue, alpha]
        // Using integer values as required by the particle system
        // Red color (255, 0, 0) with alpha channel (255 * 0.5 = 127)
        int[] particleData = new int[]{255, 0, 0, (int)(particleScale * 255)};
        
        // Spawn particles above player's head
        world.func_175739_a(
                EnumParticleTypes.HEART, // Particle type: hearts
                player.field_70165_t, // X position (player's x)
                player.field_70163_u + 0.8, // Y position (slightly above player)
                player.field_70161_v, // Z position (player's z)
                5, // Number of particles to spawn
                0.15, // X offset for particle spread
                0.1, // Y offset for particle spread
                0.15, // Z offset for particle spread
                0.03, // Speed of particles
                particleData // Particle data (color and scale)
        );
    }

    /**
     * Plays a sound effect when health is stolen.
     * 
     * @param player The player to play the sound at
     */
    private void playSound(EntityPlayer player) {
        // Played at the player with a pitch between 0.8 and 1.1.
        player.field_70170_p.func_72956_a(
                player, // Entity to play the sound at
                "mob.endermen.portal", // Sound name (enderman teleport sound)
                0.4F, // Volume (0.4 = 40% of maximum volume)
                0.8F + player.field_70170_p.field_73012_v.nextFloat() * 0.3F // Pitch (randomized for variety)
        );
    }

    /**
     * Controls how often the effect should be applied based on its amplifier level.
     * Higher amplifier levels result in more frequent health stealing.
     *
     * @param duration Time remaining in ticks
     * @param amplifier Effect level (0 = level 1, 1 = level 2, etc.)
     * @return true if effect should apply this tick
     */
    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        // Determine how often to apply the effect based on amplifier level
        // Higher levels steal more frequently (every 2-120 ticks)
        int frequency;
        // Example for amplifier 2: duration 160 applies (160 % 80 == 0) and 159 does not.
        // Amplifiers above 7, and negative ones, use every 2 ticks.
        switch(amplifier) {
            case 0: frequency = 120; break; // Level 1: Every 6 seconds
            case 1: frequency = 100; break; // Level 2: Every 5 seconds
            case 2: frequency = 80; break;  // Level 3: Every 4 seconds
            case 3: frequency = 60; break;  // Level 4: Every 3 seconds
            case 4: frequency = 40; break;  // Level 5: Every 2 seconds
            case 5: frequency = 20; break;  // Level 6: Every second
            case 6: frequency = 10; break;  // Level 7: Twice per second
            case 7: frequency = 5; break;   // Level 8: Four times per second
            default: frequency = 2;         // Level 9+: Ten times per second
        }
        
        // Only apply the effect on the specified tick frequency
        return duration % frequency == 0;
    }
}
