/*
 * Declares the mod's single creative-mode tab through a deferred register, with the table item as
 * its icon and the table, the slot machine and all eight chips as its contents. The register
 * method must hand the deferred register to the mod event bus during mod setup, or the tab is
 * never created. The icon and contents lambdas run only when the tab is built, after the items
 * exist, so their get calls resolve.
 */
package net.mibera.pokermod.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "pokermod");

    public static final RegistryObject<CreativeModeTab> POKERMOD_TAB = CREATIVE_MODE_TABS.register("pokermod_tab",
            () -> CreativeModeTab.builder().icon(() -> new ItemStack(ModItems.TABLE_ITEM.get()))
                    .title(Component.translatable("pokermod.pokermod_tab")).displayItems((pParameters, pOutput) -> {
                        // Items appear in the tab in this order, with the chips running from
                        // lowest to highest denomination.
                        pOutput.accept(ModItems.TABLE_ITEM.get());
                        pOutput.accept(ModItems.SLOT_MACHINE.get());
                        pOutput.accept(ModItems.ONE_CHIP.get());
                        pOutput.accept(ModItems.FIVE_CHIP.get());
                        pOutput.accept(ModItems.TEN_CHIP.get());
                        pOutput.accept(ModItems.TWENTYFIVE_CHIP.get());
                        pOutput.accept(ModItems.FIFTY_CHIP.get());
                        pOutput.accept(ModItems.ONEHUNDRED_CHIP.get());
                        pOutput.accept(ModItems.FIVEHUNDRED_CHIP.get());
                        pOutput.accept(ModItems.ONETHOUSAND_CHIP.get());
                    }).build());


    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
