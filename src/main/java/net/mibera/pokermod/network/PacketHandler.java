/*
 * Builds the channel pokermod:main when the class loads. register adds three play-to-server
 * messages, each with an encoder, a decoder and a handler that runs on the network thread.
 * sendToServer then sends any of them from the client. PokerModTest expects the channel to list
 * the messages in the order of these add calls.
 */
package net.mibera.pokermod.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.SimpleChannel;

/**
 * The mod's one network channel; every message goes from the client to the server.
 */
public class PacketHandler {
    private static final SimpleChannel INSTANCE = ChannelBuilder.named(
            ResourceLocation.fromNamespaceAndPath("pokermod", "main")).networkProtocolVersion(1).simpleChannel();

    public static void register() {
        // Handlers run on the network thread, so each one must queue its world changes itself, as
        // PacketDecreaseSlotItem does with enqueueWork.
        INSTANCE.messageBuilder(PacketDecreaseSlotItem.class, NetworkDirection.PLAY_TO_SERVER)
                .encoder(PacketDecreaseSlotItem::encode)
                .decoder(PacketDecreaseSlotItem::decode)
                .consumerNetworkThread(PacketDecreaseSlotItem::handle)
                .add();
        INSTANCE.messageBuilder(PacketIncreaseSecondSlot.class, NetworkDirection.PLAY_TO_SERVER)
                .encoder(PacketIncreaseSecondSlot::encode)
                .decoder(PacketIncreaseSecondSlot::decode)
                .consumerNetworkThread(PacketIncreaseSecondSlot::handle)
                .add();
        INSTANCE.messageBuilder(PacketPlaySound.class, NetworkDirection.PLAY_TO_SERVER)
                .encoder(PacketPlaySound::encode)
                .decoder(PacketPlaySound::decode)
                .consumerNetworkThread(PacketPlaySound::handle)
                .add();
    }

    public static void sendToServer(Object msg) {
        INSTANCE.send(msg, PacketDistributor.SERVER.noArg());
    }
}
