/*
 * Holds a poker table's two-slot inventory. Players can put only chip items into slot 0, while
 * slot 1 accepts no inserted items and is filled only through increaseSecondSlot. Each change
 * marks the entity dirty and mirrors whether the changed slot is empty onto the block state's
 * SLOT_STATE or SLOT2_STATE property. decreaseSlotItem takes chips from slot 0 and records their
 * item in currentBet, which increaseSecondSlot later uses to create a stack in an empty slot 1, so
 * a bet must be taken before payouts. The inventory is saved under "inventory", and menus open as
 * TableMenu over this entity.
 */
package net.mibera.pokermod.block.entity;

import net.mibera.pokermod.block.ModBlockEntities;
import net.mibera.pokermod.block.custom.TableBlock;
import net.mibera.pokermod.item.ModItems;
import net.mibera.pokermod.screen.TableMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

public class TableBlockEntity extends BlockEntity implements MenuProvider {

    /**
     * Set from slot 0's item by decreaseSlotItem and used as the item of a new slot 1 stack; it
     * starts null and is not written to NBT, so it is lost on reload.
     */
    Item currentBet;

    private final ItemStackHandler inventory = new ItemStackHandler(2) {
        @Override
        protected void onContentsChanged(int slot) {
            // Marks the entity for saving, then refreshes the block-state flag of whichever slot
            // changed; with two slots only indices 0 and 1 occur.
            setChanged();
            if (slot == 0) updateSlot1State();
            else if (slot == 1) updateSlot2State();
        }

        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            return switch (slot) {
                // Only the eight chip items may be inserted into slot 0.
                case 0 -> stack.getItem() == ModItems.ONE_CHIP.get() ||
                        stack.getItem() == ModItems.FIVE_CHIP.get() ||
                        stack.getItem() == ModItems.TEN_CHIP.get() ||
                        stack.getItem() == ModItems.TWENTYFIVE_CHIP.get() ||
                        stack.getItem() == ModItems.FIFTY_CHIP.get() ||
                        stack.getItem() == ModItems.ONEHUNDRED_CHIP.get() ||
                        stack.getItem() == ModItems.FIVEHUNDRED_CHIP.get() ||
                        stack.getItem() == ModItems.ONETHOUSAND_CHIP.get();
                // Slot 1 rejects all inserted items; this class writes it with setStackInSlot,
                // which does not consult this check.
                case 1 -> false;
                default -> super.isItemValid(slot, stack);
            };
        }
    };

    private void updateSlot1State() {
        // Runs only on the server with a world attached; setBlock with UPDATE_ALL notifies
        // neighbours and sends the new state to clients, e.g. emptying slot 0 sets SLOT_STATE to
        // false.
        if (level != null && !level.isClientSide) {
            BlockState currentState = getBlockState();
            boolean hasItem = !inventory.getStackInSlot(0).isEmpty();
            level.setBlock(worldPosition, currentState.setValue(TableBlock.SLOT_STATE, hasItem), Block.UPDATE_ALL);
        }
    }

    private void updateSlot2State() {
        if (level != null && !level.isClientSide) {
            BlockState currentState = getBlockState();
            boolean hasItem = !inventory.getStackInSlot(1).isEmpty();
            level.setBlock(worldPosition, currentState.setValue(TableBlock.SLOT2_STATE, hasItem), Block.UPDATE_ALL);
        }
    }

    public void increaseSecondSlot(int amount) {
        // Adds amount to slot 1; an empty slot gets a new stack of currentBet, e.g. amount 10
        // after betting ONE_CHIP yields ten one-chips.
        if (level != null && !level.isClientSide) {
            ItemStack stack = inventory.getStackInSlot(1);
            if (stack.isEmpty()) {
                inventory.setStackInSlot(1, new ItemStack(currentBet, amount));
            } else {
                stack.grow(amount);
            }
            // grow changes the stack in place without firing onContentsChanged, so the dirty mark
            // and state refresh are done here.
            setChanged();
            updateSlot2State();
        }
    }

    public void decreaseSlotItem(int amount) {
        if (level != null && !level.isClientSide) {
            ItemStack stack = inventory.getStackInSlot(0);
            // Records the slot's item before shrinking, so the bet item is still known after the
            // stack empties.
            currentBet = stack.getItem();
            if (!stack.isEmpty() && stack.getItem() == ModItems.ONE_CHIP.get() ||
                    stack.getItem() == ModItems.FIVE_CHIP.get() ||
                    stack.getItem() == ModItems.TEN_CHIP.get() ||
                    stack.getItem() == ModItems.TWENTYFIVE_CHIP.get() ||
                    stack.getItem() == ModItems.FIFTY_CHIP.get() ||
                    stack.getItem() == ModItems.ONEHUNDRED_CHIP.get() ||
                    stack.getItem() == ModItems.FIVEHUNDRED_CHIP.get() ||
                    stack.getItem() == ModItems.ONETHOUSAND_CHIP.get()) {
                // Shrinking in place does not fire onContentsChanged, which is why setChanged and
                // updateSlot1State follow by hand.
                stack.shrink(amount);
                if (stack.isEmpty()) {
                    // Replaces the drained stack with EMPTY; setStackInSlot also fires
                    // onContentsChanged.
                    inventory.setStackInSlot(0, ItemStack.EMPTY);
                }
                setChanged();
                updateSlot1State();
            }
        }
    }

    public int getFirstSlotCount() {
        ItemStack stack = inventory.getStackInSlot(0);
        // Zero for an empty slot, otherwise the stack size.
        return stack.isEmpty() ? 0 : stack.getCount();
    }

    public int getSecondSlotCount() {
        ItemStack stack = inventory.getStackInSlot(1);
        return stack.isEmpty() ? 0 : stack.getCount();
    }

    public Item getFirstSlotItem() {
        ItemStack stack = inventory.getStackInSlot(0);
        // An empty slot yields the empty stack's item (air), not null.
        return stack.getItem();
    }

    public Item getSecondSlotItem() {
        ItemStack stack = inventory.getStackInSlot(1);
        return stack.getItem();
    }

    /**
     * Passed to TableMenu; it reports zero entries and returns 0 for any index, so no values
     * travel through it.
     */
    protected final ContainerData data = new ContainerData() {
        @Override
        public int get(int index) {
            return 0;
        }

        public void set(int index, int value) {
        }

        @Override
        public int getCount() {
            return 0;
        }
    };

    public TableBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.TABLE_BLOCK_ENTITY.get(), pos, blockState);
    }

    public ItemStackHandler getInventory() {
        return inventory;
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("message.pokermod.poker_table");
    }

    @Override
    public AbstractContainerMenu createMenu(int syncId, Inventory playerInv, Player player) {
        return new TableMenu(syncId, playerInv, this, data);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // Only the inventory is persisted; currentBet is not.
        tag.put("inventory", inventory.serializeNBT(registries));
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        if (tag.contains("inventory")) {
            // Deserializes into a temporary handler and copies each slot into the existing one, so
            // the validating handler object is kept; every copy runs onContentsChanged.
            ItemStackHandler temp = new ItemStackHandler(2);
            temp.deserializeNBT(registries, tag.getCompound("inventory"));
            for (int i = 0; i < 2; i++) {
                inventory.setStackInSlot(i, temp.getStackInSlot(i));
            }
        }
    }
    /**
     * Opens the same TableMenu as createMenu, but with an empty title.
     */
    public MenuProvider getMenuProvider() {
        return new SimpleMenuProvider(
                (windowId, playerInv, player) -> new TableMenu(windowId, playerInv, this, this.data),
                Component.literal("")
        );
    }

}
