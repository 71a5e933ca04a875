/*
 * Runs once when Forge loads the mod. It fetches the mod event bus and hands it to each deferred
 * register (items, block entities, creative tab, sounds, villagers, menus) so their entries are
 * added during registration. ModBlocks is set up through its own call, which takes no bus. The
 * network messages are built here, before any can be sent. Client-only setup waits for
 * FMLClientSetupEvent, which reaches ClientSetup.init.
 */
package net.mibera.pokermod;

import net.mibera.pokermod.block.ModBlockEntities;
import net.mibera.pokermod.block.ModBlocks;
import net.mibera.pokermod.item.ModCreativeModTabs;
import net.mibera.pokermod.item.ModItems;
import net.mibera.pokermod.network.PacketHandler;
import net.mibera.pokermod.screen.ModMenuTypes;
import net.mibera.pokermod.setup.ClientSetup;
import net.mibera.pokermod.sound.ModSounds;
import net.mibera.pokermod.villager.ModVillagers;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's start: attaches every register to the mod bus, sets up the network channel and sends
 * client setup to ClientSetup.
 */
@Mod("pokermod")
public class PokerMod {
    public PokerMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModBlocks.registerBlocks();
        ModItems.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModCreativeModTabs.register(modEventBus);
        ModSounds.SOUNDS.register(modEventBus);
        ModVillagers.register(modEventBus);
        ModMenuTypes.register(modEventBus);

        PacketHandler.register();

        // Giving the event class explicitly lets a method reference serve as the listener; false
        // keeps cancelled events from reaching it.
        modEventBus.addListener(EventPriority.NORMAL, false, FMLClientSetupEvent.class, ClientSetup::init);
    }
}
