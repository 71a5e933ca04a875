// Stand-in for Minecraft 1.21's ClickType (not the real game).
package net.minecraft.world.inventory;

public enum ClickType {
    /**
     * Only PICKUP exists here; the game's enum has more kinds.
     */
    PICKUP
}
