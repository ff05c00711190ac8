/*
 * Drives a hit-absorb mechanic kept entirely in custom armor NBT tags, plus a chance to wear down
 * an attacking player's armor. onLivingHurt counts hits on matching pieces: the third hit
 * activates a piece with a 100-tick timer, and further hits add to its hit count. The START-phase
 * server tick counts timers and cooldowns down. When a timer runs out, the piece grants a potion
 * effect whose amplifier grows with the hit count, then starts a 1200-tick cooldown that stops
 * further counting. Pieces flagged hitAbsorbFullArmor that share a hitAbsorbID are kept in step:
 * on hurt by copying one piece's state, and on tick by equalising cooldowns.
 */
package de.rentatia.unordinaryextras.custom_armor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class HitEventHandler {
    /**
     * Maps a player's UUID to the world's func_82737_E value at the last hurt that was counted. A
     * later hurt with the same or a lower value returns early, so several damage events at one
     * value count as one hit.
     */
    private final Map<UUID, Long> processedPlayers = new HashMap<>();

    @SubscribeEvent
    public void onLivingHurt(LivingHurtEvent event) {
        if (!(event.entityLiving instanceof EntityPlayer)) {
            return;
        }
        
        EntityPlayer player = (EntityPlayer)event.entityLiving;
        UUID playerId = player.func_110124_au();
        
        if (processedPlayers.containsKey(playerId) && 
            processedPlayers.get(playerId) >= player.field_70170_p.func_82737_E()) {
            return;
        }
        
        processedPlayers.put(playerId, player.field_70170_p.func_82737_E());
        
        Map<String, List<ItemStack>> fullSetGroups = new HashMap<>();
        List<ItemStack> individualPieces = new ArrayList<>();
        
        // Categorize armor pieces
        for (ItemStack armor : player.field_71071_by.field_70460_b) {
            if (armor != null && armor.func_77973_b() instanceof ItemCustomArmor) {
                NBTTagCompound nbt = armor.func_77978_p();
                // Pieces that still hold a cooldown key are left out, so hits taken during a
                // cooldown are not counted at all.
                if (nbt != null && nbt.func_74767_n("hitAbsorb") && !nbt.func_74764_b("hitAbsorbCooldown_t")) {
                    String id = nbt.func_74779_i("hitAbsorbID");
                    boolean requiresFullSet = nbt.func_74767_n("hitAbsorbFullArmor");
                    
                    // Full-set pieces are grouped by hitAbsorbID so that a set counts one hit per
                    // hurt, not one per piece.
                    if (requiresFullSet) {
                        if (!fullSetGroups.containsKey(id)) {
                            fullSetGroups.put(id, new ArrayList<>());
                        }
                        fullSetGroups.get(id).add(armor);
                    } else {
                        individualPieces.add(armor);
                    }
                }
            }
        }
        
        // Process individual armor pieces
        for (ItemStack armor : individualPieces) {
            processArmorPiece(player, armor);
        }
        
        // Process full set armor
        for(Map.Entry<String, List<ItemStack>> entry : fullSetGroups.entrySet()) {
            String id = entry.getKey();
            List<ItemStack> armorGroup = entry.getValue();
            
            // A group is handled only when ItemCustomArmor.isFullSet agrees for this id. Otherwise
            // its collected pieces are left untouched and count no hit.
            if (ItemCustomArmor.isFullSet(player, id)) {
                // Find the armor piece with active state
                ItemStack activeArmor = null;
                // Prefers a piece that is already active, so its running timer and count carry on
                // instead of an inactive piece starting over. With none active, the first piece in
                // field_70460_b order is used.
                for (ItemStack armor : armorGroup) {
                    NBTTagCompound nbt = armor.func_77978_p();
                    if (nbt.func_74767_n("hitAbsorbActive_t")) {
                        activeArmor = armor;
                        break;
                    }
                }
                
                // If no active armor found, use the first one
                if (activeArmor == null) {
                    activeArmor = armorGroup.get(0);
                }
                
                // Process the active armor piece
                processArmorPiece(player, activeArmor);
                
                // Sync all other pieces in the set to match the active one
                NBTTagCompound masterNbt = activeArmor.func_77978_p();
                // Only the chosen piece counts the hit. The others then take its active flag, hit
                // count and timer, so every piece in the group holds the same state afterwards.
                // Cooldowns are not copied here; syncFullSetCooldowns aligns them on the tick.
                for (ItemStack armor : armorGroup) {
                    if (armor == activeArmor) {
                        continue;
                    }
                    
                    NBTTagCompound nbt = armor.func_77978_p();
                    
                    // Copy essential state from master to other pieces
                    syncNbtTags(masterNbt, nbt);
                }
            }
        }
    }
    
    /**
     * Trace from a fresh piece: the first two hits store counts 1 and 2. The third reaches 3,
     * which sets active, sets the timer to 100 and resets the count to 0. While active, each hit
     * adds one, so two more hits leave a count of 2 for the tick handler to turn into an
     * amplifier.
     */
    private void processArmorPiece(EntityPlayer player, ItemStack armor) {
        NBTTagCompound nbt = armor.func_77978_p();
        
        if (nbt.func_74767_n("hitAbsorbActive_t")) {
            // Increment hit count if already active
            int currentHits = nbt.func_74762_e("hitAbsorbHitCount_t");
            nbt.func_74768_a("hitAbsorbHitCount_t", currentHits + 1);
            
            // Play sound when hit (if enabled)
            if ((nbt.func_74764_b("hitAbsorbSounds") && nbt.func_74767_n("hitAbsorbSounds") 
                && !nbt.func_74767_n("hitAbsorbFullArmor")) ||
                (nbt.func_74767_n("hitAbsorbFullArmor") && anyFullsetArmorPieceSounds(player))) {
                player.field_70170_p.func_72956_a(player, "random.orb", 1.0f, 0.6f);
            }
        } else {
            // Increment hit count if not active
            int storedHits = nbt.func_74762_e("hitAbsorbHitCount_t");
            storedHits++;
            
            if (storedHits >= 3) {
                // Activate the absorb effect
                nbt.func_74757_a("hitAbsorbActive_t", true);
                nbt.func_74768_a("hitAbsorbTimer_t", 100);
                nbt.func_74768_a("hitAbsorbHitCount_t", 0);
            } else {
                nbt.func_74768_a("hitAbsorbHitCount_t", storedHits);
            }
        }
    }
    
    /**
     * Target tags are overwritten. The timer is removed from the target when the source has none,
     * so a target never keeps a timer its master lacks.
     */
    private void syncNbtTags(NBTTagCompound source, NBTTagCompound target) {
        // Copy the essential state tags
        target.func_74757_a("hitAbsorbActive_t", source.func_74767_n("hitAbsorbActive_t"));
        target.func_74768_a("hitAbsorbHitCount_t", source.func_74762_e("hitAbsorbHitCount_t"));
        
        // Copy timer if present
        if (source.func_74764_b("hitAbsorbTimer_t")) {
            target.func_74768_a("hitAbsorbTimer_t", source.func_74762_e("hitAbsorbTimer_t"));
        } else {
            // Remove timer if it doesn't exist in source
            target.func_82580_o("hitAbsorbTimer_t");
        }
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the START phase runs, so each timer and cooldown drops by one per server tick.
        if(event.phase != TickEvent.Phase.START)
            return;

        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        // Null when no server instance is available; nothing is ticked then.
        if (server == null) {
            return;
        }
        
        for (WorldServer world : server.field_71305_c) {
            for (EntityPlayer player : world.field_73010_i) {
                // processPlayerItems runs before syncFullSetCooldowns. The minimum taken there
                // therefore already includes this tick's decrement and any cooldown just set by an
                // expiring timer.
                processPlayerItems(player);
                
                // Special handling for full set armor to ensure cooldowns are in sync
                syncFullSetCooldowns(player);
            }
        }
    }
    
    /**
     * Matching pieces in both field_70462_a and field_70460_b advance their timers and cooldowns,
     * so a piece keeps counting down in either array.
     */
    private void processPlayerItems(EntityPlayer player) {
        List<ItemStack> allItems = new ArrayList<>();
        
        for (int i = 0; i < player.field_71071_by.field_70462_a.length; i++) {
            if (player.field_71071_by.field_70462_a[i] != null) {
                allItems.add(player.field_71071_by.field_70462_a[i]);
            }
        }
        
        for(int i = 0; i < player.field_71071_by.field_70460_b.length; i++)
            if(player.field_71071_by.field_70460_b[i]!= null)
                allItems.add(player.field_71071_by.field_70460_b[i]);
        
        for (ItemStack stack : allItems) {
            if (stack == null || !(stack.func_77973_b() instanceof ItemCustomArmor)) {
                continue;
            }
            
            NBTTagCompound nbt = stack.func_77978_p();
            if (nbt == null || !nbt.func_74767_n("hitAbsorb")) {
                continue;
            }
            
            // Update cooldown
            if (nbt.func_74764_b("hitAbsorbCooldown_t")) {
                int cooldown = nbt.func_74762_e("hitAbsorbCooldown_t");
                if (cooldown > 0) {
                    nbt.func_74768_a("hitAbsorbCooldown_t", cooldown - 1);
                } else {
                    nbt.func_82580_o("hitAbsorbCooldown_t");
                }
            }
            
            // Process active effect
            if (nbt.func_74767_n("hitAbsorbActive_t")) {
                int timer = nbt.func_74762_e("hitAbsorbTimer_t");
                timer--;
                
                // A timer set to 100 on activation reaches 0 on the hundredth tick. That tick
                // applies the effect and ends the active state.
                if (timer <= 0) {
                    // Apply effect
                    int hitCount = nbt.func_74762_e("hitAbsorbHitCount_t");
                    // A hit count of 0 grants nothing, yet the cooldown below is still set.
                    // Example: count 3 with no hitAbsorbEffectSeconds gives the named potion
                    // (regeneration when hitAbsorbEffect is absent) for 20 * 60 = 1200 ticks at
                    // amplifier 2.
                    if(hitCount > 0) {
                        String effectName = nbt.func_74764_b("hitAbsorbEffect") ? 
                            nbt.func_74779_i("hitAbsorbEffect") : "regeneration";
                        
                        int effectSeconds = nbt.func_74764_b("hitAbsorbEffectSeconds") ? 
                            nbt.func_74762_e("hitAbsorbEffectSeconds") : 60;

                        Potion potion = getPotionByName(effectName);
                        if (potion != null) {
                            int amplifier = Math.max(0, hitCount - 1);
                            player.func_70690_d(new PotionEffect(
                                potion.func_76396_c(), 
                                20 * effectSeconds, 
                                amplifier
                            ));

                            if (nbt.func_74764_b("hitAbsorbSounds") && nbt.func_74767_n("hitAbsorbSounds")) {
                                player.field_70170_p.func_72956_a(
                                    player, "fireworks.blast", 1.0f, 1.0f
                                );
                            }
                        }
                    }

                    // Set after the effect branch, while the three counting keys are removed. The
                    // piece returns to inactive, and the cooldown block above starts decrementing
                    // it from the next tick.
                    nbt.func_74768_a("hitAbsorbCooldown_t", 60 * 20); // 60 seconds
                    nbt.func_82580_o("hitAbsorbActive_t");
                    nbt.func_82580_o("hitAbsorbTimer_t");
                    nbt.func_82580_o("hitAbsorbHitCount_t");
                } else {
                    nbt.func_74768_a("hitAbsorbTimer_t", timer);
                }
            }
        }
    }
    
    // Handle synchronization of cooldowns for full set armor
    private void syncFullSetCooldowns(EntityPlayer player) {
        // Get all armor items that are part of full sets
        Map<String, List<ItemStack>> fullSetGroups = new HashMap<>();
        
        // Unlike onLivingHurt, pieces already on cooldown are gathered here, since aligning those
        // cooldowns is the purpose of this pass.
        for (ItemStack armor : player.field_71071_by.field_70460_b) {
            if (armor != null && armor.func_77973_b() instanceof ItemCustomArmor) {
                NBTTagCompound nbt = armor.func_77978_p();
                if (nbt != null && nbt.func_74767_n("hitAbsorb") && nbt.func_74767_n("hitAbsorbFullArmor")) {
                    String id = nbt.func_74779_i("hitAbsorbID");
                    if (!fullSetGroups.containsKey(id)) {
                        fullSetGroups.put(id, new ArrayList<>());
                    }
                    fullSetGroups.get(id).add(armor);
                }
            }
        }
        
        // For each full set, synchronize cooldowns
        for(Map.Entry<String, List<ItemStack>> entry : fullSetGroups.entrySet()) {
            String id = entry.getKey();
            List<ItemStack> armorGroup = entry.getValue();
            
            // Check if the player has the full set
            if (armorGroup.size() == 4 && ItemCustomArmor.isFullSet(player, id)) {
                // Find the minimum cooldown time among all pieces
                int minCooldown = Integer.MAX_VALUE;
                // The smallest cooldown among pieces that have one is written to every piece in
                // the group, including pieces with no cooldown key. Example: 1199, 1199, 1200 and
                // none gives all four 1199.
                boolean hasCooldown = false;
                
                for (ItemStack armor : armorGroup) {
                    NBTTagCompound nbt = armor.func_77978_p();
                    if (nbt.func_74764_b("hitAbsorbCooldown_t")) {
                        int cd = nbt.func_74762_e("hitAbsorbCooldown_t");
                        if (cd < minCooldown) {
                            minCooldown = cd;
                        }
                        hasCooldown = true;
                    }
                }
                
                if (hasCooldown) {
                    for (ItemStack armor : armorGroup) {
                        NBTTagCompound nbt = armor.func_77978_p();
                        
                        // Sync cooldown from minimum
                        nbt.func_74768_a("hitAbsorbCooldown_t", minCooldown);
                        
                    }
                }
            }
        }
    }
    
    /**
     * Drops the text before the first colon, keeping only the part up to any next colon. So
     * "minecraft:speed" becomes "speed" and matches a potion whose func_76393_a equals
     * "potion.speed", ignoring case. With no match, Potion.field_76428_l is returned.
     */
    private Potion getPotionByName(String name) {
        if (name.contains(":")) {
            name = name.split(":")[1];
        }
        
        for (Potion potion : Potion.field_76425_a) {
            if (potion != null && potion.func_76393_a().equalsIgnoreCase("potion." + name)) {
                return potion;
            }
        }
        
        return Potion.field_76428_l;
    }

    @SubscribeEvent
    public void onEntityHurt(LivingHurtEvent event) {
        // Runs only when a player is hurt by another player. It does not consult processedPlayers,
        // so every such hurt event rolls.
        if(!(event.entityLiving instanceof EntityPlayer && event.source.func_76346_g() instanceof EntityPlayer))
            return;

        EntityPlayer player = (EntityPlayer)event.entityLiving;
        EntityPlayer attacker = (EntityPlayer)event.source.func_76346_g();
        Random rand = new Random();

        // Each custom piece with a tag and durabilityDamagePercent rolls separately. A value of 25
        // passes when nextFloat is at most 0.25, and four such pieces can damage the attacker up
        // to four times from one hurt.
        for (ItemStack armor : player.field_71071_by.field_70460_b) {
            if (armor == null || !(armor.func_77973_b() instanceof ItemCustomArmor) || !armor.func_77942_o()) {
                continue;
            }

            if (armor.func_77978_p().func_74764_b("durabilityDamagePercent") && 
                rand.nextFloat() <= armor.func_77978_p().func_74762_e("durabilityDamagePercent") / 100.0f) {
                damageRandomArmorPiece(attacker);
            }
        }
    }

    private void damageRandomArmorPiece(EntityPlayer player) {
        ItemStack[] armorInventory = player.field_71071_by.field_70460_b;
        List<Integer> damageableArmorIndices = new ArrayList<>();

        // Candidates are non-null pieces for which func_77984_f is true and whose tag does not set
        // Unbreakable.
        for (int i = 0; i < armorInventory.length; i++) {
            ItemStack armorPiece = armorInventory[i];
            if (armorPiece == null || !armorPiece.func_77984_f()) {
                continue;
            } else if (armorPiece.func_77942_o() && armorPiece.func_77978_p().func_74767_n("Unbreakable"))
                continue;
            
            damageableArmorIndices.add(i);
        }
            
        // If there are damageable pieces, select one at random
        if (!damageableArmorIndices.isEmpty()) {
            int randomIndex = damageableArmorIndices.get(new Random().nextInt(damageableArmorIndices.size()));
            ItemStack armorToDamage = armorInventory[randomIndex];
            
            // Calculate 5% of max durability as damage amount
            int damageAmount = (int)(armorToDamage.func_77958_k() * 0.05);
            
            int currentDamage = armorToDamage.func_77952_i();
            int maxDamage = armorToDamage.func_77958_k();
            
            
            // Damage is skipped when it would bring the piece to or past its maximum. At 230 of
            // 240, adding 12 would reach 242, so nothing is applied.
            if(currentDamage + damageAmount < maxDamage)
                armorToDamage.func_77972_a(damageAmount, player);

            // Ensure the client knows about durability changes
            if (!player.field_70170_p.field_72995_K) {
                player.field_71069_bz.func_75142_b();
            }
        }
    }

    /**
     * Looks at every non-null stack in field_70460_b, whether or not it is custom armor or part of
     * a full set.
     */
    private boolean anyFullsetArmorPieceSounds(EntityPlayer player) {
        for(int i = 0; i < player.field_71071_by.field_70460_b.length; i++)
            if(player.field_71071_by.field_70460_b[i] != null && 
                player.field_71071_by.field_70460_b[i].func_77978_p().func_74764_b("hitAbsorbSounds") && 
                player.field_71071_by.field_70460_b[i].func_77978_p().func_74767_n("hitAbsorbSounds"))
                return true;

        return false;
    }
}
