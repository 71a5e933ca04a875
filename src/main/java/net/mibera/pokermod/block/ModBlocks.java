/*
 * Holds the mod's six blocks in a deferred register, each created by its supplier only when Forge
 * fires block registration. ModBlockEntities reads these entries through get() when building its
 * types, so registerBlocks has to be called first to hook this register to the mod event bus.
 */
package net.mibera.pokermod.block;

import net.mibera.pokermod.block.custom.LeftSlotBlock;
import net.mibera.pokermod.block.custom.LeverBlock;
import net.mibera.pokermod.block.custom.MiddleSlotBlock;
import net.mibera.pokermod.block.custom.RightSlotBlock;
import net.mibera.pokermod.block.custom.SlotMachineBlock;
import net.mibera.pokermod.block.custom.TableBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "pokermod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "pokermod");

    public static final RegistryObject<Block> TABLE = BLOCKS.register("table_block",
            () -> new TableBlock());
    public static final RegistryObject<Block> SLOT_MACHINE = BLOCKS.register("slot_machine",
            () -> new SlotMachineBlock());

    public static final RegistryObject<Block> LEFT_SLOT = BLOCKS.register("left_slot",
            () -> new LeftSlotBlock());
    public static final RegistryObject<Block> RIGHT_SLOT = BLOCKS.register("right_slot",
            () -> new RightSlotBlock());
    public static final RegistryObject<Block> MIDDLE_SLOT = BLOCKS.register("middle_slot",
            () -> new MiddleSlotBlock());
    public static final RegistryObject<Block> LEVER = BLOCKS.register("lever",
            () -> new LeverBlock());


    /**
     * Unlike ModBlockEntities.register, this takes the mod event bus from the loading context
     * itself, so it only works while that context is current, during mod construction.
     */
    public static void registerBlocks() {
        // Регистрация блоков
        BLOCKS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
