// Stand-in for Minecraft 1.21's Container (not the real game): numbered item slots.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();

    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack stack);

    /**
     * Empty default here; the game declares it abstract.
     */
    default void setChanged() {
    }
}
