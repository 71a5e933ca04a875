// Stand-in for Minecraft 1.21's ContainerSynchronizer (not the real game): sends a server menu's slot changes.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public interface ContainerSynchronizer {
    /**
     * The game's interface also sends initial data, carried stack and data changes.
     */
    void sendSlotChange(AbstractContainerMenu menu, int slot, ItemStack stack);
}
