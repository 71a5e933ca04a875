// Stand-in for Minecraft 1.21's Slot (not the real game): one slot of a container shown in a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    private final int slot;
    public int index;
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public ItemStack getItem() {
        return container.getItem(slot);
    }

    public boolean hasItem() {
        return !getItem().isEmpty();
    }

    public void set(ItemStack stack) {
        container.setItem(slot, stack);
        setChanged();
    }

    public void setChanged() {
        container.setChanged();
    }

    public boolean mayPlace(ItemStack stack) {
        return true;
    }

    public boolean mayPickup(Player player) {
        return true;
    }

    public int getMaxStackSize(ItemStack stack) {
        return Math.min(64, stack.getMaxStackSize());
    }

    /** Puts as much of the stack as the slot allows into it and returns what is left. */
    public ItemStack safeInsert(ItemStack stack) {
        if (stack.isEmpty() || !mayPlace(stack)) {
            return stack;
        }
        ItemStack current = getItem();
        int amount = Math.min(stack.getCount(), getMaxStackSize(stack) - current.getCount());
        if (current.isEmpty()) {
            set(stack.split(amount));
        } else if (current.getItem() == stack.getItem() && amount > 0) {
            stack.shrink(amount);
            set(current.copyWithCount(current.getCount() + amount));
        }
        return stack;
    }
}
