package de.rentatia.unordinaryextras.lucky_block_rivalry;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

// Packet to send selection back to server
public class PacketSelectItem implements IMessage {
    private int selectedItemId;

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
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            Item item = Item.func_150899_d(message.selectedItemId);

            if (item != null) {
                ItemStack stack = new ItemStack(item, 1);
                if (!player.field_71071_by.func_70441_a(stack)) {
                    player.func_71019_a(stack, false);
                }
            }
            return null;
        }
    }
}
