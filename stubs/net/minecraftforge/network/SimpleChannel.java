// Stand-in for Forge 1.21's SimpleChannel (not the real loader). A message sent to the server is encoded
// to bytes, decoded, and handled with the client's player on the integrated server as its sender; then
// that player's open menu is broadcast, as the server tick does.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class SimpleChannel {
    public static final List<SimpleChannel> CHANNELS = new ArrayList<>();
    private final ResourceLocation name;
    private final int protocolVersion;
    private final Map<Class<?>, MessageBuilder<?>> messages = new LinkedHashMap<>();

    SimpleChannel(ResourceLocation name, int protocolVersion) {
        this.name = name;
        // The version is stored but never compared; Forge refuses connections whose versions do
        // not match.
        this.protocolVersion = protocolVersion;
        CHANNELS.add(this);
    }

    public ResourceLocation getName() {
        return name;
    }

    public Map<Class<?>, NetworkDirection> getMessageTypes() {
        Map<Class<?>, NetworkDirection> types = new LinkedHashMap<>();
        messages.forEach((type, builder) -> types.put(type, builder.direction));
        return types;
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, direction);
    }

    @SuppressWarnings("unchecked")
    public <M> void send(M message, PacketDistributor.PacketTarget target) {
        MessageBuilder<M> builder = (MessageBuilder<M>) messages.get(message.getClass());
        if (builder == null || builder.direction != target.direction()) {
            throw new IllegalArgumentException("Invalid message " + message.getClass().getName() + " on channel " + name);
        }
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        builder.encoder.accept(message, buf);
        M received = builder.decoder.apply(buf);
        ServerPlayer sender = Minecraft.getInstance().player.serverPlayer;
        // The handler runs at once on the caller's thread, not on a network thread as in Forge, so
        // its enqueued work finishes before send returns.
        builder.consumer.accept(received, new CustomPayloadEvent.Context(sender));
        if (sender.containerMenu != null) {
            sender.containerMenu.broadcastChanges();
        }
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final NetworkDirection direction;
        private BiConsumer<M, RegistryFriendlyByteBuf> encoder;
        private Function<RegistryFriendlyByteBuf, M> decoder;
        private BiConsumer<M, CustomPayloadEvent.Context> consumer;

        MessageBuilder(SimpleChannel channel, Class<M> type, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, ? super RegistryFriendlyByteBuf> encoder) {
            this.encoder = encoder::accept;
            return this;
        }

        public MessageBuilder<M> decoder(Function<? super RegistryFriendlyByteBuf, M> decoder) {
            this.decoder = decoder::apply;
            return this;
        }

        public MessageBuilder<M> consumerNetworkThread(BiConsumer<M, CustomPayloadEvent.Context> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() {
            if (channel.messages.putIfAbsent(type, this) != null) {
                throw new IllegalStateException("Message " + type.getName() + " is registered twice on " + channel.name);
            }
        }
    }
}
