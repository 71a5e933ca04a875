/*
 * Adds chip-exchange trades to two custom villager professions whenever the villager trade-table
 * event fires. Each branch first checks which profession the event is for. It then takes the map
 * from villager level to trade list and appends pairs of listings. In each pair the second listing
 * reverses the first, so every exchange can be undone at the same rate. The cashier covers
 * emeralds and the chips from 1 to 50 across levels 1 to 5, and the advanced cashier covers chips
 * from 25 to 1000 across levels 1 to 4. The listings are lambdas that build a fresh offer each
 * time a villager's offers are generated for that level.
 */
package net.mibera.pokermod.event;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;

import net.mibera.pokermod.item.ModItems;
import net.mibera.pokermod.villager.ModVillagers;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Static handlers in this class are registered on the Forge event bus, where the villager trade
 * event is posted once for each profession.
 */
@Mod.EventBusSubscriber(modid = "pokermod")
public class ModEvents {

    @SubscribeEvent
    public static void addCustomTrades(VillagerTradesEvent event) {
        // Compares the event's profession with the registered profession object by identity; since
        // the event is posted separately per profession, only the matching call adds these trades.
        if(event.getType() == ModVillagers.CASINO_CASHIER.get()) {
            // Keys are villager levels 1 to 5, and a listing added to a level's list becomes
            // available when a villager of this profession reaches that level.
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();

            // One emerald buys one one-chip. MerchantOffer takes the cost, the result, max uses,
            // villager XP per trade and the price multiplier, and a 0 multiplier keeps demand and
            // reputation from moving the price.
            trades.get(1).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 1),
                    new ItemStack(ModItems.ONE_CHIP.get(), 1),
                    9999, 5, 0f));
            // Reverse of the trade above, so a one-chip can be cashed back into one emerald.
            trades.get(1).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(ModItems.ONE_CHIP.get(), 1),
                    new ItemStack(Items.EMERALD, 1),
                    9999, 5, 0f));

            // One five-chip breaks into five one-chips; the rate is written here and is not read
            // from the chip's stored denomination.
            trades.get(2).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(ModItems.FIVE_CHIP.get(), 1),
                    new ItemStack(ModItems.ONE_CHIP.get(), 5),
                    9999, 35, 0f));
            trades.get(2).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(ModItems.ONE_CHIP.get(), 5),
                    new ItemStack(ModItems.FIVE_CHIP.get(), 1),
                    9999, 35, 0f));

            trades.get(3).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(ModItems.TEN_CHIP.get(), 1),
                    new ItemStack(ModItems.ONE_CHIP.get(), 10),
                    9999, 75, 0f));
            trades.get(3).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(ModItems.ONE_CHIP.get(), 10),
                    new ItemStack(ModItems.TEN_CHIP.get(), 1),
                    9999, 75, 0f));

            // XP per trade climbs with level for this profession (5, 35, 75, then 125 here), so
            // higher-tier exchanges level the villager faster.
            trades.get(4).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(ModItems.ONE_CHIP.get(), 25),
                    new ItemStack(ModItems.TWENTYFIVE_CHIP.get(), 1),
                    9999, 125, 0f));
            trades.get(4).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(ModItems.TWENTYFIVE_CHIP.get(), 1),
                    new ItemStack(ModItems.ONE_CHIP.get(), 25),
                    9999, 125, 0f));

            // At the top level the XP argument is 0, so these two trades add nothing to the
            // villager's experience.
            trades.get(5).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(ModItems.TWENTYFIVE_CHIP.get(), 2), // сколько нужно отдать
                    new ItemStack(ModItems.FIFTY_CHIP.get(), 1),  // что получает игрок
                    9999,                              // максимум использований
                    0,                                    // опыт жителя
                    0f                                  // процент прибавки цены
            ));
            trades.get(5).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(ModItems.FIFTY_CHIP.get(), 1), // сколько нужно отдать
                    new ItemStack(ModItems.TWENTYFIVE_CHIP.get(), 2),  // что получает игрок
                    9999,                              // максимум использований
                    0,                                    // опыт жителя
                    0f                                  // процент прибавки цены
            ));
        }
        // The advanced cashier starts with the same 25-for-50 exchange that the basic cashier
        // offers at level 5, giving both professions one shared denomination pair.
        if(event.getType() == ModVillagers.CASINO_CASHIER_ADVANCED.get()) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();

            trades.get(1).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(ModItems.TWENTYFIVE_CHIP.get(), 2), // сколько нужно отдать
                    new ItemStack(ModItems.FIFTY_CHIP.get(), 1),  // что получает игрок
                    9999,                              // максимум использований
                    5,                                    // опыт жителя
                    0f                                  // процент прибавки цены
            ));
            trades.get(1).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(ModItems.FIFTY_CHIP.get(), 1), // сколько нужно отдать
                    new ItemStack(ModItems.TWENTYFIVE_CHIP.get(), 2),  // что получает игрок
                    9999,                              // максимум использований
                    5,                                    // опыт жителя
                    0f                                  // процент прибавки цены
            ));

            trades.get(2).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(ModItems.FIFTY_CHIP.get(), 2),
                    new ItemStack(ModItems.ONEHUNDRED_CHIP.get(), 1),
                    9999, 35, 0f));
            trades.get(2).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(ModItems.ONEHUNDRED_CHIP.get(), 1),
                    new ItemStack(ModItems.FIFTY_CHIP.get(), 2),
                    9999, 35, 0f));

            // Five hundred-chips trade for one five-hundred chip; as everywhere here, 9999 max
            // uses means the offer locks only after that many trades.
            trades.get(3).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(ModItems.FIVEHUNDRED_CHIP.get(), 1),
                    new ItemStack(ModItems.ONEHUNDRED_CHIP.get(), 5),
                    9999, 75, 0f));
            trades.get(3).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(ModItems.ONEHUNDRED_CHIP.get(), 5),
                    new ItemStack(ModItems.FIVEHUNDRED_CHIP.get(), 1),
                    9999, 75, 0f));

            // Level 4 for this profession gives 0 XP, matching the basic cashier's level 5 pair.
            trades.get(4).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(ModItems.ONETHOUSAND_CHIP.get(), 1), // сколько нужно отдать
                    new ItemStack(ModItems.FIVEHUNDRED_CHIP.get(), 2),  // что получает игрок
                    9999,                              // максимум использований
                    0,                                    // опыт жителя
                    0f                                  // процент прибавки цены
            ));
            trades.get(4).add((trader, rand) -> new MerchantOffer(
                    new ItemCost(ModItems.FIVEHUNDRED_CHIP.get(), 2), // сколько нужно отдать
                    new ItemStack(ModItems.ONETHOUSAND_CHIP.get(), 1),  // что получает игрок
                    9999,                              // максимум использований
                    0,                                    // опыт жителя
                    0f                                  // процент прибавки цены
            ));
        }
    }

}
