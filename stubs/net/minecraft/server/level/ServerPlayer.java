// Stand-in for Minecraft 1.21's ServerPlayer with Forge's openMenu (not the real game). Opening a menu
// builds the server menu, then, as the open-screen packet does, the client menu from the extra data and
// the screen registered for its type; the server menu's slot changes then reach the client menu.
package net.minecraft.server.level;

import io.netty.buffer.Unpooled;

import java.util.OptionalInt;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    private int containerCounter;

    public ServerPlayer(Level level) {
        super(level);
    }

    public OptionalInt openMenu(MenuProvider provider, BlockPos pos) {
        return openMenu(provider, buf -> buf.writeBlockPos(pos));
    }

    public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        if (menu == null) {
            return OptionalInt.empty();
        }
        // The game closes any open container first; this stub only replaces containerMenu.
        containerMenu = menu;
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.player != null && minecraft.player.serverPlayer == this) {
            RegistryFriendlyByteBuf extraData = new RegistryFriendlyByteBuf(Unpooled.buffer());
            extraDataWriter.accept(extraData);
            MenuScreens.create(menu.getType(), minecraft, containerCounter, provider.getDisplayName(), extraData);
            AbstractContainerMenu clientMenu = minecraft.player.containerMenu;
            menu.setSynchronizer((changed, slot, stack) -> clientMenu.getSlot(slot).set(stack));
        }
        menu.broadcastChanges();
        return OptionalInt.of(containerCounter);
    }
}
