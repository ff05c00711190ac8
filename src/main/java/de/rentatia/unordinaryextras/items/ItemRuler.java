/*
 * Adds up to five of the nearest other players to the item's tooltip. It rebuilds the list from
 * every player in the holder's world each time the tooltip is drawn. Players are sorted by
 * distance from the holder, and each distance is shown as a whole number of blocks.
 */
package de.rentatia.unordinaryextras.items;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ItemRuler extends Item {

    public ItemRuler() {
        this.func_77625_d(1);
        this.func_77655_b("ruler");
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List<String> tooltip, boolean advanced) {
        super.func_77624_a(stack, player, tooltip, advanced);
        tooltip.add("Measures the distance to the nearest players!");

        World world = player.field_70170_p;
        // A copy is made so that removing and sorting do not touch the world's own player list.
        List<EntityPlayer> players = new ArrayList<>(world.field_73010_i);

        // Removing the holder first stops them heading the list at distance 0.
        players.remove(player);

        // Sorts in ascending order of distance, so index 0 is the closest player.
        players.sort(Comparator.comparingDouble(p1 -> p1.func_70032_d(player)));

        // There is no distance cutoff, so this message appears only when the holder is alone in
        // the world.
        if (players.isEmpty()) {
            tooltip.add(EnumChatFormatting.RED + "No players found nearby.");
        } else {
            tooltip.add(EnumChatFormatting.GOLD + "Nearest players:");

            int playersToShow = Math.min(5, players.size());
            for (int i = 0; i < playersToShow; i++) {
                EntityPlayer p = players.get(i);
                // The cast truncates; 12.9 blocks shows as 12.
                int distance = (int) p.func_70032_d(player);

                tooltip.add(EnumChatFormatting.GRAY + "- " + p.getDisplayNameString() + ": " + distance + " blocks");
            }
        }
    }
}
