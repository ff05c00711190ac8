/*
 * Carries the chosen item id from the client to the server. The server gives the player one of
 * that item only if the id was among the ids last offered to them. The offer map is keyed by
 * player UUID, and each offer is used up by the first selection packet that arrives.
 */
package de.rentatia.unordinaryextras.lucky_block_rivalry;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

// Packet to send selection back to server
public class PacketSelectItem implements IMessage {
    private int selectedItemId;
    // Item ids each player was last offered by randommenu; only one of these can be selected, once
    static final Map<UUID, List<Integer>> offeredItemIds = new HashMap<>();

    public PacketSelectItem() {}
    public PacketSelectItem(int itemId) {
        this.selectedItemId = itemId;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(this.selectedItemId);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.selectedItemId = buf.readInt();
    }

    // Server-side handler for processing player selection
    public static class Handler implements IMessageHandler<PacketSelectItem, IMessage> {
        @Override
        public IMessage onMessage(PacketSelectItem message, MessageContext ctx) {
            // The sending player is read here, on the network thread, and then used inside the
            // scheduled task.
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            // Handled on the server thread, not the network thread
            MinecraftServer.func_71276_C().func_152344_a(new Runnable() {
                @Override
                public void run() {
                    Item item = Item.func_150899_d(message.selectedItemId);
                    // Removing the entry uses up the offer whatever the outcome, so a second
                    // packet, or one with an id outside the offer, gets nothing.
                    List<Integer> offered = offeredItemIds.remove(player.func_110124_au());

                    if (item != null && offered != null && offered.contains(message.selectedItemId)) {
                        ItemStack stack = new ItemStack(item, 1);
                        // If the inventory has no room, the stack is dropped at the player
                        // instead.
                        if (!player.field_71071_by.func_70441_a(stack)) {
                            player.func_71019_a(stack, false);
                        }
                    }
                }
            });
            return null;
        }
    }
}
