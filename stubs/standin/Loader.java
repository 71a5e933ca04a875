// Part of the stand-in host (not Forge): loads the mods on the classpath once, as the game's loader does
// for an integrated client. It constructs each @Mod class, subscribes each @Mod.EventBusSubscriber class
// to the bus it names, then fires registration, client setup, renderer registration, fills the creative
// tabs, and fires the villager trade event for each profession with levels 1 to 5.
package standin;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class Loader {
    public static final List<String> MODS = new ArrayList<>();
    private static final List<ResourceKey<? extends Registry<?>>> REGISTRY_ORDER = List.of(Registries.BLOCK, Registries.ITEM,
            Registries.BLOCK_ENTITY_TYPE, Registries.SOUND_EVENT, Registries.POINT_OF_INTEREST_TYPE,
            Registries.VILLAGER_PROFESSION, Registries.MENU, Registries.CREATIVE_MODE_TAB);
    private static boolean loaded;

    public static synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        bootstrapVanilla();
        IEventBus modBus = new EventBus();
        List<Class<?>> classes = scanModClasses();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                // All mods share one bus here, where Forge gives each mod its own bus and loading
                // context.
                FMLJavaModLoadingContext.setCurrent(new FMLJavaModLoadingContext(modBus));
                try {
                    type.getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Failed to construct mod " + mod.value(), e);
                }
                MODS.add(mod.value());
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        Language.load(MODS);
        // Only these eight registries get RegisterEvent here; Forge fires it for every registry.
        REGISTRY_ORDER.forEach(key -> modBus.post(new RegisterEvent(key)));
        FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
        // Handlers run in turn on this thread; Forge hands this event to mods in parallel, then
        // runs the queued work.
        modBus.post(clientSetup);
        clientSetup.runQueuedWork();
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        ForgeRegistry.of(Registries.CREATIVE_MODE_TAB).getValues().forEach(tab -> tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false)));
        for (VillagerProfession profession : ForgeRegistries.VILLAGER_PROFESSIONS.getValues()) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
            for (int level = 1; level <= 5; level++) {
                // Levels start empty here, while Forge first fills them with the vanilla trades,
                // so handlers here see only what mods add.
                trades.put(level, new ArrayList<>());
            }
            MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
            VillagerTrades.TRADES.put(profession, trades);
        }
    }

    private static void bootstrapVanilla() {
        if (Blocks.AIR == null || Items.AIR == null) {
            throw new IllegalStateException("Vanilla content failed to load");
        }
        // The farmer is the only vanilla profession registered, so the trade event fires for it
        // and the mods' professions alone.
        ForgeRegistries.VILLAGER_PROFESSIONS.register(ResourceLocation.withDefaultNamespace("farmer"), VillagerProfession.FARMER);
    }

    /** Every class in each classpath folder that holds a META-INF/mods.toml, loaded without running it. */
    private static List<Class<?>> scanModClasses() {
        List<Class<?>> classes = new ArrayList<>();
        try {
            for (URL url : Collections.list(Loader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                Path root = Paths.get(url.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                        String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                        classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Loader.class.getClassLoader()));
                    }
                }
            }
        } catch (IOException | URISyntaxException | ClassNotFoundException e) {
            throw new IllegalStateException("Failed to scan the mods", e);
        }
        return classes;
    }
}
