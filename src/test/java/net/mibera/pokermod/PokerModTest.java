/*
 * Starts the game with the mod through Host, then checks what the mod's start left behind. It
 * counts the entries each registry holds under the pokermod namespace. It also checks which block
 * entity types got renderers, which menu got a screen, and which messages the first channel
 * carries. Those last three compare lists copied from key sets, so the maps' iteration order
 * counts as well as their content.
 */
package net.mibera.pokermod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.mibera.pokermod.block.ModBlockEntities;
import net.mibera.pokermod.network.PacketDecreaseSlotItem;
import net.mibera.pokermod.network.PacketIncreaseSecondSlot;
import net.mibera.pokermod.network.PacketPlaySound;
import net.mibera.pokermod.screen.ModMenuTypes;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.registries.Registries;
import net.minecraftforge.network.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.Test;

import standin.Host;

/** The game loads the mod, and what its start registers is in place. */
class PokerModTest {
    /**
     * Counts only keys in the pokermod namespace, so vanilla entries don't affect the numbers.
     */
    private static long ours(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(id -> id.getNamespace().equals("pokermod")).count();
    }

    @Test
    void loadingTheModRegistersEverythingItStarts() {
        // Constructing Host loads the mod; the asserts below read the static registries it filled.
        new Host();
        assertEquals(6, ours(ForgeRegistries.BLOCKS));
        assertEquals(10, ours(ForgeRegistries.ITEMS));
        assertEquals(6, ours(ForgeRegistries.BLOCK_ENTITY_TYPES));
        assertEquals(21, ours(ForgeRegistries.SOUND_EVENTS));
        assertEquals(2, ours(ForgeRegistries.POI_TYPES));
        assertEquals(2, ours(ForgeRegistries.VILLAGER_PROFESSIONS));
        assertEquals(1, ours(ForgeRegistries.MENU_TYPES));
        assertEquals(1, ours(ForgeRegistry.of(Registries.CREATIVE_MODE_TAB)));
        // Five renderers for six block entity types: the slot machine's five parts each get one,
        // in this order.
        assertEquals(List.of(ModBlockEntities.SLOT_MACHINE.get(), ModBlockEntities.LEFT_SLOT.get(), ModBlockEntities.RIGHT_SLOT.get(),
                ModBlockEntities.MIDDLE_SLOT.get(), ModBlockEntities.LEVER.get()), List.copyOf(BlockEntityRenderers.PROVIDERS.keySet()));
        assertEquals(List.of(ModMenuTypes.TABLE_MENU.get()), List.copyOf(MenuScreens.SCREENS.keySet()));
        // The messages are expected in the order PacketHandler.register adds them.
        assertEquals(List.of(PacketDecreaseSlotItem.class, PacketIncreaseSecondSlot.class, PacketPlaySound.class),
                List.copyOf(SimpleChannel.CHANNELS.get(0).getMessageTypes().keySet()));
    }
}
