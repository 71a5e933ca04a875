/*
 * Binds the table menu type to its client screen at client setup, so opening that menu shows a
 * TableScreen.
 */
package net.mibera.pokermod.setup;

import net.mibera.pokermod.screen.ModMenuTypes;
import net.mibera.pokermod.screen.TableScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class ClientSetup {
        public static void init(FMLClientSetupEvent event) {
                // enqueueWork defers the binding until the parallel setup phase finishes.
                event.enqueueWork(() -> MenuScreens.register(ModMenuTypes.TABLE_MENU.get(), (menu, inventory, title) -> new TableScreen(menu, inventory, title)));
        }

}
