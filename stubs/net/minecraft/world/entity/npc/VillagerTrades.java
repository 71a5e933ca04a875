// Stand-in for Minecraft 1.21's VillagerTrades (not the real game): each profession's trades by level.
package net.minecraft.world.entity.npc;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.MerchantOffer;

public class VillagerTrades {
    /**
     * Starts empty, unlike the game's table of vanilla trades.
     */
    public static final Map<VillagerProfession, Int2ObjectMap<List<ItemListing>>> TRADES = new LinkedHashMap<>();

    public interface ItemListing {
        MerchantOffer getOffer(Entity trader, RandomSource random);
    }
}
