/*
 * Sends server-bound packets through PacketHandler against a Host world and checks what each one
 * did. The sound packet is checked through the positions and sound names that the host level
 * records. The two slot packets are checked through a table's slot counts. Each table is placed
 * from a held table item and then stocked with 5 one-chips in slot 0 and 2 in slot 1. A packet
 * pair that is applied takes one chip from slot 0 and adds one to slot 1, giving "4 3", while an
 * ignored pair leaves "5 2".
 */
package net.mibera.pokermod.network;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.mibera.pokermod.block.entity.TableBlockEntity;
import net.mibera.pokermod.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import standin.Host;

/** Sounds played on request, and the table packets' guards, sent through PacketHandler's channel. */
class TablePacketsTest {
    final Host host = new Host();

    /**
     * Turns each recorded sound into "pos location", so a single list comparison checks both where
     * a sound played and which one it was.
     */
    List<String> sounds() {
        return host.level.sounds.stream().map(p -> p.pos() + " " + p.sound().getLocation()).toList();
    }

    @Test
    void playSoundPlaysARegisteredSoundAndNothingForAnUnknownName() {
        BlockPos pos = new BlockPos(3, 4, 5);
        PacketHandler.sendToServer(new PacketPlaySound(ResourceLocation.fromNamespaceAndPath("pokermod", "chip_input"), pos));
        PacketHandler.sendToServer(new PacketPlaySound(ResourceLocation.fromNamespaceAndPath("pokermod", "no_such_sound"), pos));
        // Only the registered name is heard; the unknown name adds no entry, so the list holds
        // exactly one sound.
        assertEquals(List.of(pos + " pokermod:chip_input"), sounds());
    }

    TableBlockEntity place(BlockPos pos) {
        host.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.TABLE_ITEM.get()));
        // With the table item in the main hand, this use places the table at pos; open() later
        // uses the same block again.
        host.use(pos, Direction.UP, new Vec3(pos.getX(), 0, 0));
        TableBlockEntity table = (TableBlockEntity) host.level.getBlockEntity(pos);
        table.getInventory().setStackInSlot(0, new ItemStack(ModItems.ONE_CHIP.get(), 5));
        table.getInventory().setStackInSlot(1, new ItemStack(ModItems.ONE_CHIP.get(), 2));
        return table;
    }

    void open(TableBlockEntity table) {
        host.use(table.getBlockPos(), Direction.UP, new Vec3(0, 1, 0));
    }

    /**
     * Sends one decrease and one increase naming slot/amount 1 for this table, then reports "first
     * second" counts after both have run.
     */
    String sendBoth(TableBlockEntity table) {
        PacketHandler.sendToServer(new PacketDecreaseSlotItem(table.getBlockPos(), 1));
        PacketHandler.sendToServer(new PacketIncreaseSecondSlot(table.getBlockPos(), 1));
        return table.getFirstSlotCount() + " " + table.getSecondSlotCount();
    }

    @Test // ignored with another table open or out of reach; applied once the table is open and in reach
    void tablePacketsNeedThatTableOpenAndInReach() {
        TableBlockEntity a = place(new BlockPos(1, 0, 0));
        open(place(new BlockPos(2, 0, 0)));
        // Table b is the open one, so packets naming table a change nothing, even though a is
        // close.
        assertEquals("5 2", sendBoth(a));
        open(a);
        // At x 100 the player is far from table a at x 1, so the packets are ignored even though a
        // is now the open table.
        host.player.setPos(100, 0, 0);
        assertEquals("5 2", sendBoth(a));
        host.player.setPos(0, 0, 0);
        assertEquals("4 3", sendBoth(a));
    }
}
