// Stand-in for Forge 1.21's IContainerFactory (not the real loader): builds a client menu from the open packet's extra data.
package net.minecraftforge.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public interface IContainerFactory<T extends AbstractContainerMenu> extends MenuType.MenuSupplier<T> {
    T create(int windowId, Inventory playerInventory, RegistryFriendlyByteBuf extraData);

    @Override
    default T create(int windowId, Inventory playerInventory) {
        return create(windowId, playerInventory, null);
    }
}
