/*
 * Carries a sound id and a block position from client to server. The server plays that sound at
 * the position for nearby players, in the block category at full volume and normal pitch.
 */
package net.mibera.pokermod.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.minecraftforge.registries.ForgeRegistries;

public record PacketPlaySound(ResourceLocation soundId, BlockPos pos) {
    public static void encode(PacketPlaySound msg, FriendlyByteBuf buf) {
        // The id is written before the position, and decode must read them in that same order.
        buf.writeResourceLocation(msg.soundId);
        buf.writeBlockPos(msg.pos);
    }

    public static PacketPlaySound decode(FriendlyByteBuf buf) {
        return new PacketPlaySound(buf.readResourceLocation(), buf.readBlockPos());
    }

    public static void handle(PacketPlaySound msg, CustomPayloadEvent.Context ctx) {
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player != null) {
                // An id with no registered sound gives null, and the packet then does nothing.
                SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(msg.soundId);
                if (sound != null) {
                    // A null player argument means no one is excluded, so the sender hears the
                    // sound too.
                    player.level().playSound(null, msg.pos, sound, SoundSource.BLOCKS, 1.0F, 1.0F);
                }
            }
        });
        ctx.setPacketHandled(true);
    }
}
