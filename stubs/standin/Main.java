// The start example (stand-in host's side, not Minecraft): loads the mods through the stand-in loader
// as the game would, and prints what they registered.
package standin;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraftforge.network.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

public final class Main {
    public static void main(String[] args) {
        Loader.load();
        System.out.println("Loaded mods: " + Loader.MODS);
        print("Blocks", ForgeRegistries.BLOCKS);
        print("Items", ForgeRegistries.ITEMS);
        print("Block entity types", ForgeRegistries.BLOCK_ENTITY_TYPES);
        print("Sounds", ForgeRegistries.SOUND_EVENTS);
        print("POI types", ForgeRegistries.POI_TYPES);
        print("Professions", ForgeRegistries.VILLAGER_PROFESSIONS);
        print("Menu types", ForgeRegistries.MENU_TYPES);
        print("Creative tabs", ForgeRegistry.of(Registries.CREATIVE_MODE_TAB));
        System.out.println("Block entity renderers: " + BlockEntityRenderers.PROVIDERS.keySet().stream()
                .map(ForgeRegistries.BLOCK_ENTITY_TYPES::getKey).toList());
        System.out.println("Menu screens: " + MenuScreens.SCREENS.keySet().stream().map(ForgeRegistries.MENU_TYPES::getKey).toList());
        for (SimpleChannel channel : SimpleChannel.CHANNELS) {
            System.out.println("Network channel " + channel.getName() + ": " + channel.getMessageTypes().entrySet().stream()
                    .map(entry -> entry.getKey().getSimpleName() + " (" + entry.getValue() + ")").collect(Collectors.joining(", ")));
        }
        // The loader starts each level empty rather than with vanilla trades, so these counts and
        // levels cover only what the mods added.
        VillagerTrades.TRADES.forEach((profession, trades) -> System.out.println("Trades of " + profession.name() + ": "
                + trades.values().stream().mapToInt(List::size).sum() + " over levels " + trades.keySet().stream().sorted()
                .filter(level -> !trades.get(level).isEmpty()).toList()));
    }

    private static void print(String what, IForgeRegistry<?> registry) {
        List<ResourceLocation> ids = registry.getKeys().stream().filter(id -> Loader.MODS.contains(id.getNamespace())).toList();
        System.out.println(what + " (" + ids.size() + "): " + ids);
    }
}
