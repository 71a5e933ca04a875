/*
 * Registers two workstation point-of-interest types and two villager professions bound to them,
 * all under pokermod. Each profession's predicates accept only its own POI type, so a villager
 * holds or takes that job only at a matching workstation. Every object is built lazily through
 * suppliers when the registers fire, which lets the first POI read the TABLE block after blocks
 * exist. register must be called with the mod event bus for any of this to take effect.
 */
package net.mibera.pokermod.villager;

import com.google.common.collect.ImmutableSet;

import net.mibera.pokermod.block.ModBlocks;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModVillagers {
    public static final DeferredRegister<PoiType> POI_TYPES =
            DeferredRegister.create(ForgeRegistries.POI_TYPES, "pokermod");

    public static final DeferredRegister<VillagerProfession> VILLAGER_PROFESSIONS =
            DeferredRegister.create(ForgeRegistries.VILLAGER_PROFESSIONS, "pokermod");

    /**
     * Every block state of TABLE counts, so facing or other properties never block a match; the
     * two 1s are the ticket count and the valid search range.
     */
    public static final RegistryObject<PoiType> CASINO_CASHIER_POI =
            POI_TYPES.register("casino_cashier_poi",
                    () -> new PoiType(ImmutableSet.copyOf(ModBlocks.TABLE.get().getStateDefinition()
                            .getPossibleStates()), 1, 1));

    // The advanced cashier works at a diamond block
    public static final RegistryObject<PoiType> CASINO_CASHIER_ADVANCED_POI =
            POI_TYPES.register("casino_cashier_advanced_poi",
                    () -> new PoiType(ImmutableSet.copyOf(Blocks.DIAMOND_BLOCK.getStateDefinition()
                            .getPossibleStates()), 1, 1));

    /**
     * Both predicates compare against the registered POI object, so they only work after POI types
     * are registered; the empty sets mean no requested items and no secondary job-site blocks.
     */
    public static final RegistryObject<VillagerProfession> CASINO_CASHIER =
            VILLAGER_PROFESSIONS.register("casino_cashier",
                    () -> new VillagerProfession("casino_cashier",
                            poiTypeHolder -> poiTypeHolder.get() == CASINO_CASHIER_POI.get(),
                            poiTypeHolder -> poiTypeHolder.get() == CASINO_CASHIER_POI.get(),
                            ImmutableSet.of(), ImmutableSet.of(),
                            SoundEvents.VILLAGER_WORK_CARTOGRAPHER));

    /**
     * Mirrors the basic cashier but matches the diamond-block POI, and shares the cartographer
     * work sound.
     */
    public static final RegistryObject<VillagerProfession> CASINO_CASHIER_ADVANCED =
            VILLAGER_PROFESSIONS.register("casino_cashier_advanced",
                    () -> new VillagerProfession("casino_cashier_advanced",
                            poiTypeHolder -> poiTypeHolder.get() == CASINO_CASHIER_ADVANCED_POI.get(),
                            poiTypeHolder -> poiTypeHolder.get() == CASINO_CASHIER_ADVANCED_POI.get(),
                            ImmutableSet.of(), ImmutableSet.of(),
                            SoundEvents.VILLAGER_WORK_CARTOGRAPHER));

    /**
     * Until both registers are attached here, calling get() on any of these objects fails because
     * nothing has been registered.
     */
    public static void register(IEventBus eventBus) {
        POI_TYPES.register(eventBus);
        VILLAGER_PROFESSIONS.register(eventBus);
    }
}
