/*
 * Swaps the inventories of two server players and, for timed swaps, keeps each player's pre-swap
 * stacks so they can be put back later. handleSwap records one SwapData per player in activeSwaps,
 * keyed by UUID and pointing at the partner. The end-of-tick update restores both sides once
 * unlockTime has passed, while the clone and logout handlers restore a pair and end its swap
 * early. While an entry exists with locked set, the toss, pickup and block right-click handlers
 * cancel those events. All state lives in the single instance, which registers itself on the Forge
 * event bus when it is constructed.
 */
package de.rentatia.unordinaryextras.chat_features;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class SwapManager {
    /**
     * Built eagerly when the class is initialised, and the constructor registers it with the event
     * bus, so loading the class is what starts the handlers listening.
     */
    private static final SwapManager INSTANCE = new SwapManager();

    public static SwapManager get() {
        return INSTANCE;
    }

    /**
     * Per-player swap record. In a timed swap both players get one, each naming the other as
     * partner and sharing the same unlockTime and locked value. originalItems maps each slot index
     * to that player's own stack from before the swap, with null for an empty slot.
     */
    private static class SwapData {
        UUID partner;
        Map<Integer, ItemStack> originalItems = new HashMap<>();
        long unlockTime;
        boolean locked;
        boolean permanent;
    }

    /**
     * Holds only timed swaps. A pair is added together and removed together, so a key found here
     * normally means its partner's key is present too.
     */
    private final Map<UUID, SwapData> activeSwaps = new HashMap<>();

    private SwapManager() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Exchanges the two inventories slot by slot. A durationSec of 0 is permanent and records
     * nothing. Any other value stores both players' originals for a later restore. Returns false
     * for a null or identical pair, and when either player is already in a timed swap.
     */
    public boolean handleSwap(EntityPlayerMP player1, EntityPlayerMP player2, List<Integer> ignoredSlots, int durationSec, boolean lock) {
        if (player1 == null || player2 == null || player1 == player2)
            return false;

        // Any swap is refused for players already swapping, so their stored originals stay theirs.
        // A negative durationSec takes the timed path with an unlockTime already past, so it is
        // undone at the next tick end.
        if (activeSwaps.containsKey(player1.func_110124_au()) || activeSwaps.containsKey(player2.func_110124_au()))
            return false;

        player1.field_71071_by.func_70437_b(null);
        player2.field_71071_by.func_70437_b(null);

        // The slot count is taken from player1 alone and the same count is used for player2's
        // inventory.
        int invSize = player1.field_71071_by.func_70302_i_();

        // Zero takes this branch, which stores nothing in activeSwaps. So lock has no effect here,
        // and the event handlers and update never see the pair.
        if (durationSec == 0) {
            // Instant permanent swap
            for (int slot = 0; slot < invSize; slot++) {
                ItemStack stack1 = player1.field_71071_by.func_70301_a(slot);
                ItemStack stack2 = player2.field_71071_by.func_70301_a(slot);
                player1.field_71071_by.func_70299_a(slot, stack2 == null ? null : stack2.func_77946_l());
                player2.field_71071_by.func_70299_a(slot, stack1 == null ? null : stack1.func_77946_l());
            }
            player1.field_71069_bz.func_75142_b();
            player2.field_71069_bz.func_75142_b();
            return true;
        }

        SwapData data1 = new SwapData();
        SwapData data2 = new SwapData();
        // int times long is computed in long arithmetic: 30 seconds gives now + 30000 ms, and
        // large second counts do not wrap as an int would.
        long unlockTime = System.currentTimeMillis() + (durationSec * 1000L);

        data1.partner = player2.func_110124_au();
        data2.partner = player1.func_110124_au();
        data2.unlockTime = unlockTime;
        data1.unlockTime = unlockTime;
        data2.locked = lock;
        data1.locked = lock;
        // update restores only records whose permanent is false; data2 keeps the field's default
        // of false.
        data1.permanent = false;

        // Each slot's two stacks are read before either slot is written. The same two reads feed
        // both the saved originals and the exchanged slots, so the recorded originals match what
        // the players held before this slot changed.
        for (int slot = 0; slot < invSize; slot++) {
            ItemStack stack1 = player1.field_71071_by.func_70301_a(slot);
            ItemStack stack2 = player2.field_71071_by.func_70301_a(slot);

            data1.originalItems.put(slot, stack1 == null ? null : stack1.func_77946_l());
            data2.originalItems.put(slot, stack2 == null ? null : stack2.func_77946_l());

            player1.field_71071_by.func_70299_a(slot, stack2 == null ? null : stack2.func_77946_l());
            player2.field_71071_by.func_70299_a(slot, stack1 == null ? null : stack1.func_77946_l());
        }

        player1.field_71069_bz.func_75142_b();
        player2.field_71069_bz.func_75142_b();

        // Both entries are added only after every slot has been exchanged. update, onPlayerClone
        // and onPlayerLogout all find the second record through data.partner.
        activeSwaps.put(player1.func_110124_au(), data1);
        activeSwaps.put(player2.func_110124_au(), data2);
        return true;
    }

    /**
     * When a swapped player's entity is replaced by a clone, the clone gets its own originals
     * back. The partner, if online, gets theirs, unless a death dropped them: then the partner's
     * slots are emptied. Both entries are then dropped, so the swap ends early.
     */
    @SubscribeEvent
    public void onPlayerClone(PlayerEvent.Clone event) {
        if (!(event.original instanceof EntityPlayerMP))
            return;

        UUID id = event.original.func_110124_au();
        SwapData data = activeSwaps.get(id);

        if(data == null)
            return;
            
        EntityPlayerMP partner = getPlayerByUUID(data.partner);
        
        // Restore clone player
        EntityPlayerMP clone = (EntityPlayerMP) event.entityPlayer;
        // dropped is true only for a death with the keepInventory game rule off. A death with
        // keepInventory on, or a clone that is not a death, gives the partner their originals
        // back.
        boolean dropped = event.wasDeath && !clone.field_70170_p.func_82736_K().func_82766_b("keepInventory");
        clone.field_71071_by.func_70437_b(null);
        // Every recorded slot is rewritten from this player's own originals, whatever the clone
        // carried over from the old entity.
        for (Map.Entry<Integer, ItemStack> entry : data.originalItems.entrySet())
            clone.field_71071_by.func_70299_a(
                    entry.getKey(),
                    entry.getValue() == null ? null : entry.getValue().func_77946_l());

        if (partner != null) {
            SwapData partnerData = activeSwaps.get(data.partner);
            if (partnerData != null) {
                partner.field_71071_by.func_70437_b(null);
                for (Map.Entry<Integer, ItemStack> entry : partnerData.originalItems.entrySet()) {
                    partner.field_71071_by.func_70299_a(
                            entry.getKey(),
                            entry.getValue() == null || dropped ? null : entry.getValue().func_77946_l());
                }
                partner.field_71069_bz.func_75142_b();
            }
        }

        // Both keys are removed even when the partner is offline, so that partner's stored
        // originals are discarded at this point and are not restored by a later update.
        activeSwaps.remove(id);
        activeSwaps.remove(data.partner);
    }

    @SubscribeEvent
    public void onPlayerLogout(net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedOutEvent event) {
        // On logout the leaving player gets their own originals back and the partner gets theirs,
        // but only while the partner is online. When the partner is offline neither side is
        // rewritten. Either way both entries are removed, which ends the swap.
        UUID playerId = event.player.func_110124_au();
        SwapData data = activeSwaps.get(playerId);

        if (data != null) {
            EntityPlayerMP partner = getPlayerByUUID(data.partner);
            if (partner != null) {
                for (Map.Entry<Integer, ItemStack> entry : data.originalItems.entrySet()) {
                    event.player.field_71071_by.func_70299_a(
                            entry.getKey(),
                            entry.getValue() == null ? null : entry.getValue().func_77946_l()
                    );
                }

                SwapData partnerData = activeSwaps.get(data.partner);
                if (partnerData != null) {
                    for (Map.Entry<Integer, ItemStack> entry : partnerData.originalItems.entrySet()) {
                        partner.field_71071_by.func_70299_a(
                                entry.getKey(),
                                entry.getValue() == null ? null : entry.getValue().func_77946_l()
                        );
                    }
                    partner.field_71069_bz.func_75142_b();
                }
            }

            activeSwaps.remove(playerId);
            activeSwaps.remove(data.partner);
        }
    }

    @SubscribeEvent
    public void onItemToss(ItemTossEvent event) {
        if (event.player instanceof EntityPlayerMP) {
            EntityPlayerMP player = (EntityPlayerMP) event.player;
            SwapData data = activeSwaps.get(player.func_110124_au());
            // Tossing is cancelled only for players in a locked timed swap. Unlocked swaps and
            // permanent swaps, which have no entry, leave tossing alone.
            if (data != null && data.locked) {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public void onItemPickup(EntityItemPickupEvent event) {
        // isAnySwapActive is tested first, so the get that follows finds an entry and does not
        // return null.
        if (event.entityPlayer instanceof EntityPlayerMP && isAnySwapActive((EntityPlayerMP) event.entityPlayer)
                && activeSwaps.get(event.entityPlayer.func_110124_au()).locked) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onInteract(PlayerInteractEvent event) {
        if (!(event.entityPlayer instanceof EntityPlayerMP)) return;
        
        EntityPlayerMP player = (EntityPlayerMP) event.entityPlayer;
        SwapData data = activeSwaps.get(player.func_110124_au());
        
        if (data != null && data.locked) {
            // Only block right-clicks are cancelled. Other interaction actions still go through
            // while the swap is locked.
            if (event.action == PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK) {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Expiry is checked once per server tick, in the END phase.
        if (event.phase == TickEvent.Phase.END) {
            update();
        }
    }

    private void update() {
        long now = System.currentTimeMillis();
        // processed stops a pair from being restored twice, because both players' UUIDs are keys.
        // Once a pair is handled, the partner's key is skipped.
        Set<UUID> processed = new HashSet<>();

        // Loops over a copy of the keys because entries are removed inside the loop. Removing from
        // activeSwaps while iterating its own keySet would throw ConcurrentModificationException.
        for (UUID playerId : new HashSet<>(activeSwaps.keySet())) {
            if (processed.contains(playerId)) continue;

            SwapData data = activeSwaps.get(playerId);
            // Example: a swap made with durationSec 30 is restored at the first tick end at or
            // after 30000 ms past the swap.
            if (data != null && !data.permanent && now >= data.unlockTime) {
                EntityPlayerMP player = getPlayerByUUID(playerId);
                EntityPlayerMP partner = getPlayerByUUID(data.partner);

                // If either player is not online, the pair stays in activeSwaps and is checked
                // again on each later tick.
                if (player != null && partner != null) {
                    SwapData partnerData = activeSwaps.get(data.partner);
                    if (partnerData == null) continue;

                    player.field_71071_by.func_70437_b(null);
                    partner.field_71071_by.func_70437_b(null);

                    for (Map.Entry<Integer, ItemStack> entry : data.originalItems.entrySet()) {
                        player.field_71071_by.func_70299_a(
                                entry.getKey(),
                                entry.getValue() == null ? null : entry.getValue().func_77946_l()
                        );
                    }

                    for (Map.Entry<Integer, ItemStack> entry : partnerData.originalItems.entrySet()) {
                        partner.field_71071_by.func_70299_a(
                                entry.getKey(),
                                entry.getValue() == null ? null : entry.getValue().func_77946_l()
                        );
                    }

                    player.field_71069_bz.func_75142_b();
                    partner.field_71069_bz.func_75142_b();

                    activeSwaps.remove(playerId);
                    activeSwaps.remove(data.partner);
                    processed.add(playerId);
                    processed.add(data.partner);
                }
            }
        }
    }

    /**
     * True for any slot recorded in a locked timed swap. handleSwap records every index from 0 up
     * to the inventory size, so a slot outside that range, or a player in no timed swap, gives
     * false.
     */
    public boolean isItemLocked(EntityPlayerMP player, int slot) {
        SwapData data = activeSwaps.get(player.func_110124_au());
        return data != null && data.locked && data.originalItems.containsKey(slot);
    }

    /**
     * Only timed swaps count, because permanent swaps never reach activeSwaps.
     */
    public boolean isAnySwapActive(EntityPlayerMP player) {
        return activeSwaps.containsKey(player.func_110124_au());
    }

    /**
     * Linear scan of the field_72404_b list from the server's func_71203_ab. Returns null when no
     * entry has the UUID, and every caller treats that as the player being offline.
     */
    private EntityPlayerMP getPlayerByUUID(UUID uuid) {
        for (EntityPlayerMP player : MinecraftServer.func_71276_C().func_71203_ab().field_72404_b) {
            if (player.func_110124_au().equals(uuid)) {
                return player;
            }
        }
        return null;
    }
}
