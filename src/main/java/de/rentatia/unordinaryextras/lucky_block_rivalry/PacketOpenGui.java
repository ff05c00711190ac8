/*
 * Carries three item ids to the client, where the handler turns them back into items and opens the
 * three-way item choice screen. The ids are written and read as ints in the same order, which both
 * sides must keep.
 */
package de.rentatia.unordinaryextras.lucky_block_rivalry;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

// Define packet to open GUI
public class PacketOpenGui implements IMessage {
    private int itemId1, itemId2, itemId3;

    /**
     * Forge's message system needs this no-argument constructor to create an instance before it
     * calls fromBytes.
     */
    public PacketOpenGui() {}
    public PacketOpenGui(int id1, int id2, int id3) {
        this.itemId1 = id1;
        this.itemId2 = id2;
        this.itemId3 = id3;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(this.itemId1);
        buf.writeInt(this.itemId2);
        buf.writeInt(this.itemId3);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.itemId1 = buf.readInt();
        this.itemId2 = buf.readInt();
        this.itemId3 = buf.readInt();
    }

    // Handler for opening the GUI on the client
    public static class Handler implements IMessageHandler<PacketOpenGui, IMessage> {
        @Override
        public IMessage onMessage(PacketOpenGui message, MessageContext ctx) {
            // Opening the screen is scheduled onto the client's main thread, because the handler
            // itself runs on the network thread.
            Minecraft.func_71410_x().func_152344_a(new Runnable() {
                @Override
                public void run() {
                    Item item1 = Item.func_150899_d(message.itemId1);
                    Item item2 = Item.func_150899_d(message.itemId2);
                    Item item3 = Item.func_150899_d(message.itemId3);

                    // Open GUI with three items
                    Minecraft.func_71410_x().func_147108_a(new GuiItemChoice(item1, item2, item3));
                }
            });
            // No reply packet is sent.
            return null;
        }
    }
}
