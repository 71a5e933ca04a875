// Stand-in for Minecraft 1.21's AbstractContainerMenu (not the real game): slots, the carried stack,
// clicks, reach checks, and sending changed slots through its synchronizer.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private final List<ItemStack> lastSlots = new ArrayList<>();
    private final List<ContainerData> dataSlots = new ArrayList<>();
    private final MenuType<?> menuType;
    public final int containerId;
    private ItemStack carried = ItemStack.EMPTY;
    private ContainerSynchronizer synchronizer;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        return menuType;
    }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        lastSlots.add(ItemStack.EMPTY);
        return slot;
    }

    protected void addDataSlots(ContainerData data) {
        dataSlots.add(data);
    }

    public Slot getSlot(int index) {
        return slots.get(index);
    }

    public void slotsChanged(Container container) {
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.getBlockState(pos).is(block) && player.canInteractWithBlock(pos, 4.0), true);
    }

    public ItemStack getCarried() {
        return carried;
    }

    public void setCarried(ItemStack carried) {
        this.carried = carried;
    }

    /** A left click with PICKUP puts the carried stack into the slot, or picks up the slot's stack. */
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        // The button and click type are ignored here, so every click acts as a plain left pickup;
        // the game's clicked also handles right clicks, quick moves, swaps, throws and drags, and
        // swaps a carried stack with a different one in the slot.
        Slot slot = getSlot(slotId);
        if (!carried.isEmpty()) {
            carried = slot.safeInsert(carried);
        } else if (slot.hasItem() && slot.mayPickup(player)) {
            carried = slot.getItem().copy();
            slot.set(ItemStack.EMPTY);
        }
    }

    public void setSynchronizer(ContainerSynchronizer synchronizer) {
        this.synchronizer = synchronizer;
    }

    public void broadcastChanges() {
        // Only slots are compared and sent here; the game also syncs changed data slots and the
        // carried stack to the client.
        for (int i = 0; i < slots.size(); i++) {
            ItemStack now = slots.get(i).getItem();
            if (!ItemStack.matches(lastSlots.get(i), now)) {
                lastSlots.set(i, now.copy());
                if (synchronizer != null) {
                    synchronizer.sendSlotChange(this, i, now.copy());
                }
            }
        }
    }
}
