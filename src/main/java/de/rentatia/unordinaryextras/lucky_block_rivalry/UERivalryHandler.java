/*
 * Holds three Forge event handlers. One reapplies a potion effect to living entities standing in
 * the pink fluid, and one lets a bucket pick up that fluid. The per-player tick reads anti-effect
 * radar items from NBT and records, in the static map CommandUERivalryLBDrops.antiEffectMap, which
 * effect names are suppressed for which players, each with a two-second expiry. It then prunes
 * that map for the ticking player and strips matching potion effects. The map is shared across
 * players: one player's radar writes entries that are enforced only on the target's own tick.
 */
package de.rentatia.unordinaryextras.lucky_block_rivalry;

import de.rentatia.unordinaryextras.UnordinaryExtras;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class UERivalryHandler {

    @SubscribeEvent
    public void onEntityUpdate(LivingEvent.LivingUpdateEvent event){
        // Only entities whose block position holds the pink fluid and who lack the effect qualify,
        // so the effect is not refreshed every tick but given again once it wears off.
        if(event.entityLiving.func_70090_H() && event.entityLiving.field_70170_p.func_180495_p(new BlockPos(event.entityLiving)).func_177230_c() == UnordinaryExtras.pinkFluidBlock
        && !event.entityLiving.func_70644_a(Potion.field_76428_l)){
            // The duration of 100 game ticks is five seconds at 20 ticks a second.
            event.entityLiving.func_70690_d(new PotionEffect(Potion.field_76428_l.field_76415_H, 100, 2, true, true));
        }
    }

    @SubscribeEvent
    public void onBucketFill(FillBucketEvent event){
        // Misses and entity hits are left alone, so other handlers and the default bucket logic
        // still run.
        if(event.target == null){
            return;
        }
        if(event.target.field_72313_a != MovingObjectPosition.MovingObjectType.BLOCK){
            return;
        }

        World world = event.world;
        BlockPos pos = event.target.func_178782_a();

    // Any pink fluid block matches, whatever its level; other blocks leave the event untouched.
    if (world.func_180495_p(pos).func_177230_c() == UnordinaryExtras.pinkFluidBlock) {
        // Check that the player may edit the targeted block
        if (!event.entityPlayer.func_175151_a(
                pos,
                event.target.field_178784_b,
                event.current
        )) {
            // Returning before the block is removed means a denied player changes nothing.
            return;
        }

        // Create the bucket using the defined instance
        ItemStack filledBucket = new ItemStack(UnordinaryExtras.pinkFluidBucket);

        // Remove the fluid block
        world.func_175698_g(pos);

        // event.result carries the stack the player should receive, and ALLOW tells Forge's bucket
        // code to use it instead of its own fill logic.
        event.result = filledBucket;
        event.setResult(Event.Result.ALLOW);
    }
}

        @SubscribeEvent
        public void onPlayerTick(TickEvent.PlayerTickEvent event) {
            // PlayerTickEvent fires in both START and END phases, so filtering to END runs this
            // body once per tick.
            if (event.phase != TickEvent.Phase.END) return;

            EntityPlayer player = event.player;
            UUID playerId = player.func_110124_au();

            // Collect radar items
            List<ItemStack> radarItems = new ArrayList<>();

            // 1. Check hotbar selected slot for radar
            ItemStack heldItem = player.func_70694_bm();
            // The held radar counts without the RadarInventory flag; it only needs to be an
            // antiEffectRadar item with a RadarAntiEffect tag.
            if (heldItem != null &&
                    heldItem.func_77973_b().equals(UnordinaryExtras.antiEffectRadar) &&
                    heldItem.func_77942_o() &&
                    heldItem.func_77978_p().func_74764_b("RadarAntiEffect")) {
                radarItems.add(heldItem);
            }

            // 2. Check ALL inventory slots if "RadarInventory" is true
            for (ItemStack stack : player.field_71071_by.field_70462_a) {
                if (stack == null ||
                        !stack.func_77973_b().equals(UnordinaryExtras.antiEffectRadar) ||
                        !stack.func_77942_o()) {
                    continue;
                }

                NBTTagCompound nbt = stack.func_77978_p();
                // Inventory radars also need RadarInventory set to true. The held stack also sits
                // in this array, and the contains check stops it from being added twice.
                if (nbt.func_74764_b("RadarAntiEffect") &&
                        nbt.func_74764_b("RadarInventory") &&
                    nbt.func_74767_n("RadarInventory") &&
                    !radarItems.contains(stack)) { // Avoid duplicates
                    radarItems.add(stack);
                }
            }

            // Process all active radars
            for (ItemStack radarItem : radarItems) {
                NBTTagCompound nbt = radarItem.func_77978_p();
                String radarAntiEffect1 = nbt.func_74779_i("RadarAntiEffect");
                String radarAntiEffect2 = nbt.func_74764_b("RadarAntiEffect2") ? nbt.func_74779_i("RadarAntiEffect2") : null;
                // A missing RadarDistance defaults to 0, which selects the holder alone.
                int radarDistance = nbt.func_74764_b("RadarDistance") ? nbt.func_74762_e("RadarDistance") : 0;
                boolean excludeSelf = nbt.func_74764_b("RadarExcludePlayer") && nbt.func_74767_n("RadarExcludePlayer");

                List<EntityPlayer> targets = new ArrayList<>();

                if (radarDistance <= 0) {
                    if (!excludeSelf) {
                        targets.add(player); // Affect self
                    }
                    // If excludeSelf is true, no targets (no self, no others)
                } else {
                    // Find players within distance (including self unless excluded)
                    double distSq = radarDistance * radarDistance;
                    // Comparing squared distances avoids a square root: a distance of 5 gives 25,
                    // so a player 4 blocks away (16) is a target and one 6 away (36) is not. Only
                    // players in the holder's world are scanned.
                    for (EntityPlayer nearby : player.field_70170_p.field_73010_i) {
                        if (nearby.func_70092_e(player.field_70165_t, player.field_70163_u, player.field_70161_v) <= distSq) {
                            // If excludeSelf is true, skip this player if they are the radar holder.
                            if (excludeSelf && nearby == player) {
                                continue;
                            }
                            targets.add(nearby);
                        }
                    }
                }

                // Apply anti-effects to all target players
                for (EntityPlayer target : targets) {
                    UUID targetId = target.func_110124_au();
                    // Each target's map links an effect name to an expiry time in milliseconds.
                    // Writing now + 2000 every tick keeps an entry alive while the radar is
                    // active, and the entry lapses two seconds after the radar stops.
                    Map<String, Long> playerEffects = CommandUERivalryLBDrops.antiEffectMap.computeIfAbsent(targetId, k -> new HashMap<>());
                    // Apply first effect
                    playerEffects.put(radarAntiEffect1, System.currentTimeMillis() + 2000L);
                    // Apply second effect if it exists and is not empty
                    if (radarAntiEffect2 != null && !radarAntiEffect2.isEmpty()) {
                        playerEffects.put(radarAntiEffect2, System.currentTimeMillis() + 2000L);
                    }
                }
            }

            // Process anti-effects for current player
            Map<String, Long> effects = CommandUERivalryLBDrops.antiEffectMap.get(playerId);
            // Effects are checked after the radars write, so a radar aimed at its holder takes
            // effect in the same tick.
            if (effects == null || effects.isEmpty()) {
                return;
            }

            long now = System.currentTimeMillis();

            // Clean up expired effects
            Iterator<Map.Entry<String, Long>> iterator = effects.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Long> entry = iterator.next();
                // An entry is removed only once now has passed its expiry; an equal time still
                // counts as active.
                if (now > entry.getValue()) {
                    iterator.remove();
                }
            }

            if (effects.isEmpty()) {
                // Dropping the empty map keeps the shared map from holding idle players.
                CommandUERivalryLBDrops.antiEffectMap.remove(playerId);
                return;
            }

            // Remove effects from player
            for (PotionEffect effect : new ArrayList<>(player.func_70651_bq())) {
                // The loop walks a copy of the active effects, because removing from the live
                // collection while iterating over it would throw.
                Potion potion = Potion.field_76425_a[effect.func_76456_a()];
                // The potion name loses "potion." and is lowercased, so a name such as
                // potion.moveSpeed is matched by the key movespeed; the key all matches every
                // effect.
                String effectName = potion.func_76393_a().replace("potion.", "").toLowerCase();

                if (effects.containsKey("all") || effects.containsKey(effectName)) {
                    player.func_82170_o(effect.func_76456_a());
                }
            }
        }
}
