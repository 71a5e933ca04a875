/*
 * Registers every item of the mod through one deferred register: block items for the table and the
 * slot machine, and eight chips whose denominations run from 1 to 1000. Each supplier runs only
 * when the item registry fires. This lets the block items call get on ModBlocks, whose blocks are
 * registered earlier. Other classes reach the items only through these RegistryObject fields, and
 * a get call on them fails before registration has happened.
 */
package net.mibera.pokermod.item;

import net.mibera.pokermod.block.ModBlocks;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "pokermod");

    /**
     * The registry id is table_block, not table_item; saved worlds and the model, texture and
     * language files refer to the item by this id.
     */
    public static final RegistryObject<Item> TABLE_ITEM = ITEMS.register("table_block",
            () -> new CustomTableItem(ModBlocks.TABLE.get(),
                    new Item.Properties()));
    public static final RegistryObject<Item> SLOT_MACHINE = ITEMS.register("slot_machine",
            () -> new SlotMachineItem(ModBlocks.SLOT_MACHINE.get(),
                    new Item.Properties()));

    public static final RegistryObject<Item> ONE_CHIP = ITEMS.register("one_chip",
            () -> new ChipItem(1));
    public static final RegistryObject<Item> FIVE_CHIP = ITEMS.register("five_chip",
            () -> new ChipItem(5));
    public static final RegistryObject<Item> TEN_CHIP = ITEMS.register("ten_chip",
            () -> new ChipItem(10));
    public static final RegistryObject<Item> TWENTYFIVE_CHIP = ITEMS.register("twentyfive_chip",
            () -> new ChipItem(25));
    public static final RegistryObject<Item> FIFTY_CHIP = ITEMS.register("fifty_chip",
            () -> new ChipItem(50));
    public static final RegistryObject<Item> ONEHUNDRED_CHIP = ITEMS.register("onehundred_chip",
            () -> new ChipItem(100));
    public static final RegistryObject<Item> FIVEHUNDRED_CHIP = ITEMS.register("fivehundred_chip",
            () -> new ChipItem(500));
    public static final RegistryObject<Item> ONETHOUSAND_CHIP = ITEMS.register("onethousand_chip",
            () -> new ChipItem(1000));

    /**
     * Attaches the item register to the mod event bus taken from the loading context; this must
     * run during mod construction, before the registry events fire.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

}
