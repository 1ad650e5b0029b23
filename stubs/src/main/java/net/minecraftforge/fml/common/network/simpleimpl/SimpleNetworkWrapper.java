// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper: a channel
// between the client and the server side of one JVM. Each message is written to bytes and read into a fresh
// instance on the other side, as over a connection. As in Forge, a type is sent only once registerMessage gave it a
// discriminator, whichever side its handler is for.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    /** The host's part: the server-side player of the one client in this JVM, or null when not connected. */
    public static EntityPlayerMP connectedPlayer;

    private final String name;
    private final Map<Side, Map<Class<?>, IMessageHandler<IMessage, IMessage>>> handlers = new EnumMap<>(Side.class);
    private final Set<Class<?>> discriminated = new HashSet<>();

    public SimpleNetworkWrapper(String name) {
        this.name = name;
        handlers.put(Side.CLIENT, new HashMap<>());
        handlers.put(Side.SERVER, new HashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side) {
        try {
            registerMessage(handler.getDeclaredConstructor().newInstance(), type, discriminator, side);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name + ": cannot make handler " + handler, e);
        }
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            IMessageHandler<? super REQ, ? extends REPLY> handler, Class<REQ> type, int discriminator, Side side) {
        discriminated.add(type);
        handlers.get(side).put(type, (IMessageHandler<IMessage, IMessage>) handler);
    }

    public void sendToServer(IMessage message) {
        if (connectedPlayer != null) {
            deliver(message, Side.SERVER, connectedPlayer);
        }
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        if (player == connectedPlayer) {
            deliver(message, Side.CLIENT, player);
        }
    }

    private void deliver(IMessage message, Side side, EntityPlayerMP player) {
        if (!discriminated.contains(message.getClass())) {
            throw new IllegalArgumentException("Undefined discriminator for message type " + message.getClass().getName());
        }
        IMessageHandler<IMessage, IMessage> handler = handlers.get(side).get(message.getClass());
        if (handler == null) {
            throw new IllegalStateException(name + ": no " + side + " handler for " + message.getClass());
        }
        // The buffer carries no discriminator here, and the number given at registration is never
        // read; Forge writes it as the first byte.
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        IMessage received;
        try {
            received = message.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name + ": cannot make " + message.getClass(), e);
        }
        received.fromBytes(buf);
        // The handler runs at once on the sending thread, unlike Forge, whose handlers run on the
        // network thread.
        IMessage reply = handler.onMessage(received, new MessageContext(new NetHandlerPlayServer(player), side));
        if (reply != null) {
            deliver(reply, side == Side.SERVER ? Side.CLIENT : Side.SERVER, player);
        }
    }
}
