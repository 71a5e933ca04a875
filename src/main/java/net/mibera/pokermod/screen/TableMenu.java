/*
 * Container menu for a table block. It lays out two table slots followed by the player's 27 main
 * inventory slots and 9 hotbar slots. Its getters read counts and items from the table's block
 * entity. Requests to raise the second slot or lower a slot are sent as packets only from the
 * client, and the server applies them. The menu stays open only while the table block stands at
 * its position and the player is in reach.
 */
package net.mibera.pokermod.screen;

import net.mibera.pokermod.block.ModBlocks;
import net.mibera.pokermod.block.entity.TableBlockEntity;
import net.mibera.pokermod.item.ModItems;
import net.mibera.pokermod.network.PacketDecreaseSlotItem;
import net.mibera.pokermod.network.PacketHandler;
import net.mibera.pokermod.network.PacketIncreaseSecondSlot;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.SlotItemHandler;

public class TableMenu extends AbstractContainerMenu {
    public final TableBlockEntity blockEntity;
    private final Level level;
    private final ContainerData data;
    private final Player player;

    public TableMenu(int windowId, Inventory playerInv, FriendlyByteBuf extraData) {
        // Reads the block position the server wrote when it opened the menu. The empty data means
        // no values are synced.
        this(windowId, playerInv, playerInv.player.level().getBlockEntity(extraData.readBlockPos()), new SimpleContainerData(0));
    }

    public TableMenu(int syncId, Inventory playerInventory, BlockEntity blockEntity, ContainerData data) {
        super(ModMenuTypes.TABLE_MENU.get(), syncId);
        // This check runs before the cast, so a missing or wrong block entity throws an
        // IllegalStateException with a message instead of a ClassCastException.
        checkBlockEntityType(blockEntity);
        this.blockEntity = (TableBlockEntity) blockEntity;
        this.level = playerInventory.player.level();
        this.data = data;
        this.player = playerInventory.player;

        // Menu slot 0 shows table slot 0 at x 8, y 64, and it only accepts the eight chip items
        // listed below.
        this.addSlot(new SlotItemHandler(this.blockEntity.getInventory(), 0, 8, 64) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return stack.getItem() == ModItems.ONE_CHIP.get() ||
                        stack.getItem() == ModItems.FIVE_CHIP.get() ||
                        stack.getItem() == ModItems.TEN_CHIP.get() ||
                        stack.getItem() == ModItems.TWENTYFIVE_CHIP.get() ||
                        stack.getItem() == ModItems.FIFTY_CHIP.get() ||
                        stack.getItem() == ModItems.ONEHUNDRED_CHIP.get() ||
                        stack.getItem() == ModItems.FIVEHUNDRED_CHIP.get() ||
                        stack.getItem() == ModItems.ONETHOUSAND_CHIP.get();
            }
        });
        // Menu slot 1 shows table slot 1 at x 152, y 64, and nothing can be placed into it by
        // hand.
        this.addSlot(new SlotItemHandler(this.blockEntity.getInventory(), 1, 152, 64) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }
        });
        // The player slots are added after the two table slots. Menu indices 2 to 28 are the main
        // inventory and 29 to 37 are the hotbar.
        addPlayerInventory(playerInventory);
        addPlayerHotbar(playerInventory);

        addDataSlots(data);
    }

    private void checkBlockEntityType(BlockEntity blockEntity) {
        if (!(blockEntity instanceof TableBlockEntity)) {
            throw new IllegalStateException("Wrong block entity type passed to TableMenu!");
        }
    }

    @Override
    public void slotsChanged(Container container) {
        super.slotsChanged(container);
        // Marks the table for saving whenever a slot in this menu changes.
        if (blockEntity != null && blockEntity.getLevel() != null) {
            blockEntity.setChanged();
        }
    }

    public int getFirstSlotCount() {
        if (blockEntity != null) {
            // An empty slot holds ItemStack.EMPTY, whose count is 0.
            return blockEntity.getInventory().getStackInSlot(0).getCount();
        }
        return 0;
    }

    public Item getFirstSlotItem() {
        if (blockEntity != null) {
            return blockEntity.getFirstSlotItem();
        }
        return null;
    }

    public Item getSecondSlotItem() {
        if (blockEntity != null) {
            System.out.println(blockEntity.getSecondSlotItem());
            if (blockEntity.getSecondSlotItem() == null) { System.out.println("null");}
            return blockEntity.getSecondSlotItem();
        }
        return null;
    }

    public void requestSecondSlotIncrease(int amount) {
        // Only the client sends this; on the server the call does nothing, because the packet
        // handler makes the change there.
        if (player != null && player.level().isClientSide) {
            PacketHandler.sendToServer(new PacketIncreaseSecondSlot(blockEntity.getBlockPos(), amount));
        }
    }

    public int getSecondSlotCount() {
        if (blockEntity != null) {
            return blockEntity.getSecondSlotCount();
        }
        return 0;
    }

    @Override
    public ItemStack quickMoveStack(Player playerIn, int pIndex) {
        // Always returns EMPTY, so shift-clicking any slot moves nothing.
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player pPlayer) {
        // Fails once the table block is gone from its position or the player is out of range.
        return stillValid(ContainerLevelAccess.create(level, blockEntity.getBlockPos()),
                pPlayer, ModBlocks.TABLE.get());
    }

    private static final int HOTBAR_SLOT_COUNT = 9;
    private static final int PLAYER_INVENTORY_ROW_COUNT = 3;
    private static final int PLAYER_INVENTORY_COLUMN_COUNT = 9;
    /**
     * This gives 27 main inventory slots, and with the 9 hotbar slots, 36 player slots in all.
     */
    private static final int PLAYER_INVENTORY_SLOT_COUNT = PLAYER_INVENTORY_COLUMN_COUNT * PLAYER_INVENTORY_ROW_COUNT;
    private static final int VANILLA_SLOT_COUNT = HOTBAR_SLOT_COUNT + PLAYER_INVENTORY_SLOT_COUNT;
    private static final int VANILLA_FIRST_SLOT_INDEX = 0;
    private static final int TE_INVENTORY_FIRST_SLOT_INDEX = VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT;
    private static final int TE_INVENTORY_SLOT_COUNT = 2;

    private void addPlayerInventory(Inventory playerInventory) {
        for (int i = 0; i < PLAYER_INVENTORY_ROW_COUNT; ++i) {
            for (int l = 0; l < PLAYER_INVENTORY_COLUMN_COUNT; ++l) {
                // Main inventory indices start at 9, after the hotbar. For example, row 1, column
                // 2 is index 2 + 9 + 9 = 20, drawn at x 44, y 102.
                this.addSlot(new Slot(playerInventory, l + i * PLAYER_INVENTORY_COLUMN_COUNT + HOTBAR_SLOT_COUNT, 8 + l * 18, 84 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        for (int i = 0; i < HOTBAR_SLOT_COUNT; ++i) {
            // The hotbar uses inventory indices 0 to 8 along one row at y 142.
            this.addSlot(new Slot(playerInventory, i, 8 + i * 18, 142));
        }
    }

    public void requestSlotDecrease(int amount) {
        // Like requestSecondSlotIncrease, this sends the decrease for the table's position from
        // the client only.
        if (this.player.level().isClientSide) {
            PacketHandler.sendToServer(new PacketDecreaseSlotItem(blockEntity.getBlockPos(), amount));
        }
    }
}
