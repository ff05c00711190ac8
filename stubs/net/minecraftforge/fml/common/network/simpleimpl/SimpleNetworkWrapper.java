// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

/**
 * A channel between the server and the one in-process client (the Minecraft singleton, whose local
 * player has the name of a server player). A message is written with its discriminator and toBytes,
 * read back into a new instance and handed to the handler registered for the receiving side.
 */
public class SimpleNetworkWrapper {
    private final String name;
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<Integer, Class<? extends IMessage>>();
    private final Map<Class<?>, Integer> discriminators = new HashMap<Class<?>, Integer>();
    private final Map<Side, Map<Class<?>, IMessageHandler<IMessage, IMessage>>> handlers =
            new EnumMap<Side, Map<Class<?>, IMessageHandler<IMessage, IMessage>>>(Side.class);

    public SimpleNetworkWrapper(String name) {
        this.name = name;
        for (Side side : Side.values()) {
            handlers.put(side, new HashMap<Class<?>, IMessageHandler<IMessage, IMessage>>());
        }
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handlerClass,
            Class<REQ> messageType, int discriminator, Side side) {
        types.put(discriminator & 0xFF, messageType);
        discriminators.put(messageType, discriminator & 0xFF);
        handlers.get(side).put(messageType, (IMessageHandler<IMessage, IMessage>) create(handlerClass));
    }

    /** To the client of this player, if that client runs in this process. */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc != null && mc.field_71439_g != null && mc.field_71439_g.func_70005_c_().equals(player.func_70005_c_())) {
            deliver(message, Side.CLIENT, player);
        }
    }

    /** From the local client player to the server, as the server player of the same name. */
    public void sendToServer(IMessage message) {
        Minecraft mc = Minecraft.func_71410_x();
        MinecraftServer server = MinecraftServer.func_71276_C();
        if (mc == null || mc.field_71439_g == null || server == null) {
            return;
        }
        EntityPlayerMP player = server.func_71203_ab().func_152612_a(mc.field_71439_g.func_70005_c_());
        if (player != null) {
            deliver(message, Side.SERVER, player);
        }
    }

    private void deliver(IMessage message, Side side, EntityPlayerMP player) {
        Integer id = discriminators.get(message.getClass());
        if (id == null) {
            throw new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered on channel " + name);
        }
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(id);
        message.toBytes(buf);
        IMessage received = create(types.get((int) buf.readUnsignedByte()));
        received.fromBytes(buf);
        buf.release();
        IMessageHandler<IMessage, IMessage> handler = handlers.get(side).get(received.getClass());
        if (handler == null) {
            return;
        }
        FMLCommonHandler fml = FMLCommonHandler.instance();
        Side before = fml.getEffectiveSide();
        fml.setEffectiveSide(side);
        IMessage reply;
        try {
            reply = handler.onMessage(received, new MessageContext(side.isServer() ? new NetHandlerPlayServer(player) : null, side));
        } finally {
            fml.setEffectiveSide(before);
        }
        if (reply != null) {
            if (side.isServer()) {
                sendTo(reply, player);
            } else {
                sendToServer(reply);
            }
        }
    }

    private static <T> T create(Class<T> type) {
        try {
            java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }
}
