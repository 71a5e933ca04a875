/*
 * Reads the trades registered for the two cashier professions and compares them, level by level,
 * with fixed text. It also checks that farmers have no trades at any level. It maps every table
 * block state, and the diamond block, to its POI type and checks which of the two professions hold
 * or can acquire each one. Finally it checks that every POI type met is in the acquirable job site
 * tag.
 */
package net.mibera.pokermod.villager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.mibera.pokermod.block.ModBlocks;
import net.minecraft.core.Holder;
import net.minecraft.tags.PoiTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

import standin.Host;

/** Jobs 3 and 4: the cashiers' trades as the trade event left them, and their job sites. */
class CashierTest {
    /**
     * Gives count and registry key, so offers compare by item id.
     */
    private static String stack(ItemStack s) {
        return s.getCount() + " " + ForgeRegistries.ITEMS.getKey(s.getItem());
    }

    /** Per level 1-5: each offer as "cost -> result uses/xp". */
    private static List<String> trades(VillagerProfession profession) {
        List<String> levels = new ArrayList<>();
        for (int level = 1; level <= 5; level++) {
            List<String> offers = new ArrayList<>();
            for (VillagerTrades.ItemListing listing : VillagerTrades.TRADES.get(profession).get(level)) {
                // Each offer is built with a null trader and a new RandomSource; the expected text
                // fixes the first cost, the result, max uses and xp, and leaves out any second
                // cost.
                MerchantOffer o = listing.getOffer(null, RandomSource.create());
                offers.add(stack(o.getCostA()) + " -> " + stack(o.getResult()) + " " + o.getMaxUses() + "/" + o.getXp());
            }
            // A level with no offers still appears as "5: ", so empty levels are checked too.
            levels.add(level + ": " + String.join(", ", offers));
        }
        return levels;
    }

    @Test
    void cashiersTradeChipsAtFaceValueAndOthersGetNothing() {
        // The Host is built only for what its constructor sets up; the object itself is not kept.
        new Host();
        // Chips trade both ways at face value. For example, at level 2 one five-chip gives 5
        // one-chips and 5 one-chips give one five-chip back. The advanced cashier begins at
        // 25-chips and has no level 5 offers.
        assertEquals(List.of(
                "1: 1 minecraft:emerald -> 1 pokermod:one_chip 9999/5, 1 pokermod:one_chip -> 1 minecraft:emerald 9999/5",
                "2: 1 pokermod:five_chip -> 5 pokermod:one_chip 9999/35, 5 pokermod:one_chip -> 1 pokermod:five_chip 9999/35",
                "3: 1 pokermod:ten_chip -> 10 pokermod:one_chip 9999/75, 10 pokermod:one_chip -> 1 pokermod:ten_chip 9999/75",
                "4: 25 pokermod:one_chip -> 1 pokermod:twentyfive_chip 9999/125, 1 pokermod:twentyfive_chip -> 25 pokermod:one_chip 9999/125",
                "5: 2 pokermod:twentyfive_chip -> 1 pokermod:fifty_chip 9999/0, 1 pokermod:fifty_chip -> 2 pokermod:twentyfive_chip 9999/0"),
                trades(ModVillagers.CASINO_CASHIER.get()));
        assertEquals(List.of(
                "1: 2 pokermod:twentyfive_chip -> 1 pokermod:fifty_chip 9999/5, 1 pokermod:fifty_chip -> 2 pokermod:twentyfive_chip 9999/5",
                "2: 2 pokermod:fifty_chip -> 1 pokermod:onehundred_chip 9999/35, 1 pokermod:onehundred_chip -> 2 pokermod:fifty_chip 9999/35",
                "3: 1 pokermod:fivehundred_chip -> 5 pokermod:onehundred_chip 9999/75, 5 pokermod:onehundred_chip -> 1 pokermod:fivehundred_chip 9999/75",
                "4: 1 pokermod:onethousand_chip -> 2 pokermod:fivehundred_chip 9999/0, 2 pokermod:fivehundred_chip -> 1 pokermod:onethousand_chip 9999/0",
                "5: "), trades(ModVillagers.CASINO_CASHIER_ADVANCED.get()));
        assertEquals(List.of("1: ", "2: ", "3: ", "4: ", "5: "), trades(VillagerProfession.FARMER));
    }

    /** Held and acquirable job site of the cashier, then of the advanced cashier, as 1 (takes it) or 0. */
    private static String takers(Holder<PoiType> poi) {
        String out = "";
        for (VillagerProfession p : List.of(ModVillagers.CASINO_CASHIER.get(), ModVillagers.CASINO_CASHIER_ADVANCED.get())) {
            // Two digits per profession, held then acquirable, so "1100" means only the plain
            // cashier takes the site, both as held and as acquirable.
            out += (p.heldJobSite().test(poi) ? "1" : "0") + (p.acquirableJobSite().test(poi) ? "1" : "0");
        }
        return out;
    }

    @Test
    void cashierWorksAtAnyTableStateAndAdvancedCashierAtADiamondBlock() {
        new Host();
        // The LinkedHashSet keeps each POI key once, in the order met, for the tag check and its
        // failure message.
        Set<Object> pois = new LinkedHashSet<>();
        // Every table block state, not only the default, must map to a POI that the cashier takes.
        for (BlockState state : ModBlocks.TABLE.get().getStateDefinition().getPossibleStates()) {
            // A table state with no POI type fails the test here.
            Holder<PoiType> poi = PoiTypes.forState(state).orElseThrow();
            assertEquals("1100", takers(poi), state.toString());
            pois.add(ForgeRegistries.POI_TYPES.getKey(poi.get()));
        }
        Holder<PoiType> diamond = PoiTypes.forState(Blocks.DIAMOND_BLOCK.defaultBlockState()).orElseThrow();
        assertEquals("0011", takers(diamond));
        pois.add(ForgeRegistries.POI_TYPES.getKey(diamond.get()));
        // Every key collected must be listed in the acquirable job site tag, as standin.Resources
        // reads it.
        assertTrue(standin.Resources.tag(PoiTypeTags.ACQUIRABLE_JOB_SITE).containsAll(pois), pois.toString());
    }
}
