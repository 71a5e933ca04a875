/*
 * Loads the mod through Host and checks the pokermod_tab creative tab: its items in order, one of
 * each, its English title and its icon. The second test gathers every translation key for the
 * mod's items, blocks and villager professions, and expects the loaded language to have each one.
 */
package net.mibera.pokermod.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import org.junit.jupiter.api.Test;

import standin.Host;

/** The creative tab as the loader filled it; and every name the mod shows has an en_us.json entry. */
class ModCreativeModTabsTest {
    @Test
    void tabListsTheTenItemsInOrderUnderItsTitle() {
        new Host();
        // The tab is found by key, so its id must stay pokermod:pokermod_tab.
        CreativeModeTab tab = ForgeRegistry.of(Registries.CREATIVE_MODE_TAB)
                .getValue(ResourceLocation.fromNamespaceAndPath("pokermod", "pokermod_tab"));
        // Each entry is compared as "count id", e.g. "1 pokermod:one_chip", so count, id and order
        // are checked together.
        assertEquals(Stream.of("table_block", "slot_machine", "one_chip", "five_chip", "ten_chip", "twentyfive_chip",
                        "fifty_chip", "onehundred_chip", "fivehundred_chip", "onethousand_chip").map(id -> "1 pokermod:" + id).toList(),
                tab.getDisplayItems().stream().map(s -> s.getCount() + " " + ForgeRegistries.ITEMS.getKey(s.getItem())).toList());
        assertEquals("Poker Mod", tab.getDisplayName().getString());
        assertEquals(ModItems.TABLE_ITEM.get(), tab.getIconItem().getItem());
    }

    @Test
    void itemsBlocksAndProfessionsAreNamedInEnglish() {
        new Host();
        // Professions get keys built from their name. The filter keeps only keys containing
        // "pokermod" or "casino", which drops the vanilla ones.
        Stream<String> keys = Stream.of(
                ForgeRegistries.ITEMS.getValues().stream().map(i -> i.getDescriptionId()),
                ForgeRegistries.BLOCKS.getValues().stream().map(b -> b.getDescriptionId()),
                ForgeRegistries.VILLAGER_PROFESSIONS.getValues().stream().map(p -> "entity.minecraft.villager." + p.name()))
                .flatMap(s -> s).filter(k -> k.contains("pokermod") || k.contains("casino"));
        // Expecting an empty list makes a failure print the missing keys.
        assertEquals(List.of(), keys.filter(k -> !Language.getInstance().has(k)).toList());
    }
}
