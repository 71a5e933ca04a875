/*
 * Declares the mod's six block entity types in a deferred register under the pokermod namespace,
 * each tied to one block from ModBlocks. Every type is built by a supplier, so the ModBlocks
 * entries are read through get() only when Forge fires block entity type registration, after
 * blocks. register must attach this register to the mod event bus; until that registration has
 * run, get() on any of these fields fails.
 */
package net.mibera.pokermod.block;

import net.mibera.pokermod.block.entity.LeftSlotBlockEntity;
import net.mibera.pokermod.block.entity.LeverBlockEntity;
import net.mibera.pokermod.block.entity.MiddleSlotBlockEntity;
import net.mibera.pokermod.block.entity.RightSlotBlockEntity;
import net.mibera.pokermod.block.entity.SlotMachineBlockEntity;
import net.mibera.pokermod.block.entity.TableBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "pokermod");

    /**
     * Builder.of takes the constructor reference as the factory and the blocks this type may be
     * attached to; build(null) supplies no data-fixer type.
     */
    public static final RegistryObject<BlockEntityType<TableBlockEntity>> TABLE_BLOCK_ENTITY = BLOCK_ENTITIES.register("table_block_entity",
            () -> BlockEntityType.Builder.of(TableBlockEntity::new, ModBlocks.TABLE.get()).build(null));

    /**
     * The registry id here is "slot", while the block it binds is registered as "slot_machine";
     * block and block entity type ids live in separate registries.
     */
    public static final RegistryObject<BlockEntityType<SlotMachineBlockEntity>> SLOT_MACHINE = BLOCK_ENTITIES.register("slot",
            () -> BlockEntityType.Builder.of(SlotMachineBlockEntity::new, ModBlocks.SLOT_MACHINE.get()).build(null));

    public static final RegistryObject<BlockEntityType<LeftSlotBlockEntity>> LEFT_SLOT = BLOCK_ENTITIES.register("left_slot",
            () -> BlockEntityType.Builder.of(LeftSlotBlockEntity::new, ModBlocks.LEFT_SLOT.get()).build(null));

    public static final RegistryObject<BlockEntityType<RightSlotBlockEntity>> RIGHT_SLOT = BLOCK_ENTITIES.register("right_slot",
            () -> BlockEntityType.Builder.of(RightSlotBlockEntity::new, ModBlocks.RIGHT_SLOT.get()).build(null));

    public static final RegistryObject<BlockEntityType<MiddleSlotBlockEntity>> MIDDLE_SLOT = BLOCK_ENTITIES.register("middle_slot",
            () -> BlockEntityType.Builder.of(MiddleSlotBlockEntity::new, ModBlocks.MIDDLE_SLOT.get()).build(null));

    public static final RegistryObject<BlockEntityType<LeverBlockEntity>> LEVER = BLOCK_ENTITIES.register("lever",
            () -> BlockEntityType.Builder.of(LeverBlockEntity::new, ModBlocks.LEVER.get()).build(null));

    /**
     * Attaches the deferred register to the given bus, which is the only way these entries get
     * created.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
