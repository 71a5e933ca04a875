package net.mibera.pokermod.screen;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    /**
     * The namespace must be the mod id "pokermod", or the menu registers under another mod.
     */
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "pokermod");

    /**
     * Built on the client from the table position that the server writes when it opens the menu.
     */
    public static final RegistryObject<MenuType<TableMenu>> TABLE_MENU = MENUS.register("table_menu",
            () -> IForgeMenuType.create(TableMenu::new));

    /**
     * PokerMod calls this once with the mod bus, and the menu type is created when that bus fires
     * registry events.
     */
    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
