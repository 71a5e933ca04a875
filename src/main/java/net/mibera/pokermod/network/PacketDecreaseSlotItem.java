/*
 * A client-to-server request to lower the item in a table's slot by a count. It travels as a block
 * position followed by an int. On arrival it only acts when the sender has a still-valid TableMenu
 * open for that same table. Then the TableBlockEntity at that position gets
 * decreaseSlotItem(amount).
 */
package net.mibera.pokermod.network;

import net.mibera.pokermod.block.entity.TableBlockEntity;
import net.mibera.pokermod.screen.TableMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.event.network.CustomPayloadEvent;

public record PacketDecreaseSlotItem(BlockPos pos, int amount) {
    public static void encode(PacketDecreaseSlotItem msg, FriendlyByteBuf buf) {
        // decode reads the fields in this same order, so both methods must change together.
        buf.writeBlockPos(msg.pos);
        buf.writeInt(msg.amount);
    }

    public static PacketDecreaseSlotItem decode(FriendlyByteBuf buf) {
        return new PacketDecreaseSlotItem(buf.readBlockPos(), buf.readInt());
    }

    public static void handle(PacketDecreaseSlotItem msg, CustomPayloadEvent.Context ctx) {
        // The handler runs on the network thread, so the world change is queued onto the server
        // thread.
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player != null
                    && player.containerMenu instanceof TableMenu menu
                    && menu.blockEntity != null
                    && menu.blockEntity.getBlockPos().equals(msg.pos)
                    && menu.stillValid(player)) {
                BlockEntity be = player.level().getBlockEntity(msg.pos);
                if (be instanceof TableBlockEntity table) {
                    table.decreaseSlotItem(msg.amount);
                }
            }
        });
        // Marks the packet handled at once; the queued work runs later.
        ctx.setPacketHandled(true);
    }
}
