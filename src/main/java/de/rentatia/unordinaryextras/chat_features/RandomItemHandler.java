/*
 * Gives random items to players on a timer driven by server ticks. On each end-of-tick phase while
 * randomDropEnabled is set, a counter advances. Once it reaches dropIntervalTicks (60 by default),
 * it resets, and each player returned by CommandRandomItem.getTargetPlayers receives one random
 * item. The static settings are public so that other code can change them while the server runs.
 */
package de.rentatia.unordinaryextras.chat_features;

import de.rentatia.unordinaryextras.UnordinaryExtras;

import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class RandomItemHandler {
    private int tickCounter = 0;
    public static boolean randomDropEnabled = false;
    public static String targetSelector = "@a";
    public static int dropIntervalTicks = 60;
    
    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Counting only the END phase makes each server tick advance the counter once, not twice.
        if (event.phase != TickEvent.Phase.END) return;
        if (!randomDropEnabled) return;
        
        tickCounter++;
        // With the default of 60, items are handed out every 60 counted ticks; any interval of 1
        // or less fires on every tick.
        if (tickCounter >= dropIntervalTicks) {
            tickCounter = 0;
            
            MinecraftServer server = MinecraftServer.func_71276_C();
            List<EntityPlayerMP> players = CommandRandomItem.getTargetPlayers(server);
            
            for (EntityPlayerMP player : players) {
                Item randomItem = UnordinaryExtras.getRandomItem();
                // A null result from getRandomItem skips that player for this round.
                if (randomItem != null) {
                    ItemStack stack = new ItemStack(randomItem);
                    // Add to inventory
                    if (!player.field_71071_by.func_70441_a(stack)) {
                        // If inventory is full, drop the item as fallback
                        player.func_71019_a(stack, false);
                    }
                }
            }
        }
    }
}
