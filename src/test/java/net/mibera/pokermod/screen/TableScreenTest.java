/*
 * Drives the table block from start to finish on a Host: placing it, opening its menu and screen,
 * moving chips through its two slots, and playing blackjack by clicking TableScreen's labelled
 * buttons. open() swaps the screen's Random for one that returns the next scripted card and
 * records each bound it is asked for. game() queues the cards, clicks the buttons and renders
 * frames until CONTINUE shows. It fails if a card is drawn after the queue is empty or if any card
 * is left over. Results are read from the server block entity, the client menu and the SLOT_STATE
 * and SLOT2_STATE block-state flags.
 */
package net.mibera.pokermod.screen;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.mibera.pokermod.block.custom.TableBlock;
import net.mibera.pokermod.block.entity.TableBlockEntity;
import net.mibera.pokermod.item.ModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import standin.Host;

/** The table, its menu and slots, and blackjack through TableScreen with scripted cards 1..52. */
class TableScreenTest {
    static final BlockPos POS = new BlockPos(1, 0, 0);
    final Host host = new Host();
    /**
     * Queued 0-based card values; remove() throws once the queue is empty, so a game that draws
     * more cards than scripted fails.
     */
    final ArrayDeque<Integer> draws = new ArrayDeque<>();
    /**
     * Every bound passed to nextInt, kept so a test can check the deck size the screen asks for.
     */
    final List<Integer> bounds = new ArrayList<>();
    final Item one = ModItems.ONE_CHIP.get();

    TableBlockEntity table() {
        return (TableBlockEntity) host.level.getBlockEntity(POS);
    }

    boolean state(BooleanProperty p) {
        return host.level.getBlockState(POS).getValue(p);
    }

    TableScreen open() {
        // Only the first call places the table from a held table item; every call then uses the
        // block again to open the menu and screen.
        if (table() == null) {
            host.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.TABLE_ITEM.get()));
            host.use(POS, Direction.UP, new Vec3(1.5, 0, 0.5));
        }
        host.use(POS, Direction.UP, new Vec3(1.5, 1, 0.5));
        TableScreen s = (TableScreen) Minecraft.getInstance().screen;
        // The scripted Random goes on the screen that was just opened; a screen opened later needs
        // its own.
        s.random = new Random() {
            @Override
            public int nextInt(int bound) {
                bounds.add(bound);
                return draws.remove();
            }
        };
        return s;
    }

    /**
     * Left-clicks the slot with the stack on the cursor, then syncs. It returns what stays on the
     * cursor, so a refused stack comes back whole, an accepted one leaves it empty, and an empty
     * hand picks up the slot's contents.
     */
    ItemStack put(ItemStack stack, int slot) {
        AbstractContainerMenu m = host.player.containerMenu;
        m.setCarried(stack);
        m.clicked(slot, 0, ClickType.PICKUP, host.player);
        m.broadcastChanges();
        return m.getCarried();
    }

    static AbstractWidget button(TableScreen s, String label) {
        return s.children().stream().filter(w -> w.getMessage().getString().equals(label)).findFirst().orElseThrow();
    }

    static void click(TableScreen s, String... labels) {
        for (String label : labels) {
            AbstractWidget b = button(s, label);
            // Clicks the centre of the first widget with that label; a hidden or inactive widget
            // is not hit there, so the click goes to another widget at that point, or to none.
            s.mouseClicked(b.getX() + b.getWidth() / 2, b.getY() + b.getHeight() / 2, 0);
        }
    }

    TableScreen game(ItemStack chips, String cards, String... buttons) {
        TableScreen s = open();
        put(chips, 0);
        // Cards are written 1..52 and queued as 0..51, which is the range nextInt(52) returns.
        for (String c : cards.split(" ")) draws.add(Integer.parseInt(c) - 1);
        click(s, buttons);
        // Renders at most 2000 frames until CONTINUE is visible; the next two checks require that
        // it showed and that every queued card was used.
        for (int i = 0; i < 2000 && !button(s, "CONTINUE").visible; i++) s.render(new GuiGraphics(), 0, 0, 0f);
        assertTrue(button(s, "CONTINUE").visible);
        assertTrue(draws.isEmpty());
        return s;
    }

    @Test
    void placedTableOpensItsMenuAndScreenAndSlotsTakeOnlyChips() {
        TableScreen s = open();
        assertFalse(state(TableBlock.ENCHANTED));
        TableMenu server = (TableMenu) host.player.containerMenu;
        assertSame(table(), server.blockEntity);
        assertSame(host.localPlayer.containerMenu, s.getMenu());
        assertSame(host.clientLevel.getBlockEntity(POS), s.getMenu().blockEntity);
        // Slot 0 refuses an emerald, which stays on the cursor, but takes ten one-chips whole; the
        // count shows on both the server entity and the client menu.
        assertEquals(Items.EMERALD, put(new ItemStack(Items.EMERALD), 0).getItem());
        assertTrue(put(new ItemStack(one, 10), 0).isEmpty());
        assertEquals(10, table().getFirstSlotCount());
        assertEquals(10, s.getMenu().getFirstSlotCount());
        assertTrue(state(TableBlock.SLOT_STATE));
        // All 3 chips put into slot 1 by hand come back and it stays at 0, yet setting slot 1
        // directly does turn on SLOT2_STATE.
        assertEquals(3, put(new ItemStack(one, 3), 1).getCount());
        assertEquals(0, table().getSecondSlotCount());
        assertEquals(10, put(ItemStack.EMPTY, 0).getCount());
        assertFalse(state(TableBlock.SLOT_STATE));
        table().getInventory().setStackInSlot(1, new ItemStack(one, 2));
        assertTrue(state(TableBlock.SLOT2_STATE));
        put(ItemStack.EMPTY, 1);
        assertFalse(state(TableBlock.SLOT2_STATE));
    }

    @Test
    void wholeGameTakesTheBetFromSlot0AndPaysAWinIntoSlot1() {
        Item five = ModItems.FIVE_CHIP.get();
        // One down and two up arrow clicks set a bet of 3: 10 five-chips less 3 leaves 7. The win
        // pays 6 five-chips, twice the bet, into slot 1.
        TableScreen s = game(new ItemStack(five, 10), "9 6 22 2 5", "↓", "↑", "↑", "PLAY", "HIT", "STAY");
        assertEquals(7, table().getFirstSlotCount());
        assertEquals(five, table().getSecondSlotItem());
        assertEquals(6, table().getSecondSlotCount());
        assertTrue(state(TableBlock.SLOT2_STATE));
        click(s, "CONTINUE");
        assertTrue(button(s, "PLAY").visible);
        assertFalse(button(s, "HIT").visible);
    }

    /**
     * Every row bets 1 of 5 one-chips, so slot 0 always ends at 4; slot 1 receives 2 on a win, 1
     * on a tie and 0 on a loss.
     */
    @ParameterizedTest // natural 21, bust, ace as 1 then 21, dealer draws 3 and 5 to 20 over 19, tie at 18, two aces count 12 for player and dealer
    @CsvSource({"2 3 13 12, PLAY, 2", "9 6 22 5 35, PLAY HIT, 0", "9 6 13 4 35 17, PLAY HIT HIT, 2",
            "9 1 22 8 2 4, PLAY STAY, 0", "9 7 22 20, PLAY STAY, 1", "9 6 13 26, PLAY STAY, 0", "13 26 9 6 5, PLAY STAY, 0"})
    void blackjackBranchesPaySlot1(String cards, String buttons, int paid) {
        game(new ItemStack(one, 5), cards, buttons.split(" "));
        assertEquals(4, table().getFirstSlotCount());
        assertEquals(paid, table().getSecondSlotCount());
        // None of these branches plays any sound through the client sound manager.
        assertTrue(Minecraft.getInstance().getSoundManager().played.isEmpty());
    }

    @Test // a loss (dealer's natural 21) in ru_ru plays the custom sound drawn
    void ruRuLossPlaysACustomSound() {
        // The language is set before the game starts, so the loss takes the ru_ru branch; exactly
        // one sound is expected.
        Minecraft.getInstance().getLanguageManager().setSelected("ru_ru");
        game(new ItemStack(one, 5), "13 12 1 2 5", "PLAY");
        List<SoundInstance> played = Minecraft.getInstance().getSoundManager().played;
        assertEquals(List.of("pokermod:custom_sound5"), played.stream().map(p -> p.getLocation().toString()).toList());
        assertEquals(0, table().getSecondSlotCount());
    }

    /**
     * Row 1 has 2 chips against a bet of 3. Row 2 has 63 in slot 1, and a win of 2 would make it
     * 65. Row 3 has five-chips in slot 1 while the bet is in one-chips.
     */
    @ParameterizedTest // slot 0 lacks the bet; slot 1 would pass 64; slot 1 holds another chip
    @CsvSource({"2, 0, false, 3", "5, 63, false, 1", "5, 1, true, 1"})
    void playDoesNothingWhenTheSlotsForbidIt(int slot0, int slot1, boolean otherChip, int bet) {
        TableScreen s = open();
        put(new ItemStack(one, slot0), 0);
        table().getInventory().setStackInSlot(1, new ItemStack(otherChip ? ModItems.FIVE_CHIP.get() : one, slot1));
        host.player.containerMenu.broadcastChanges();
        // This assumes the bet starts at 1, so bet - 1 up clicks reach the row's bet.
        for (int i = 1; i < bet; i++) click(s, "↑");
        click(s, "PLAY");
        assertTrue(button(s, "PLAY").visible);
        assertFalse(button(s, "HIT").visible);
        assertEquals(slot0, table().getFirstSlotCount());
    }

    @Test // cards, aces too, are drawn from their place on the 13 x 4 sheet
    void cardsAreDrawnFromTheSheet() {
        GuiGraphics g = new GuiGraphics();
        game(new ItemStack(one, 5), "2 3 52 12", "PLAY").render(g, 0, 0, 0f);
        // Four cards are drawn, and each draw asks for nextInt(52).
        assertEquals(List.of(52, 52, 52, 52), bounds);
        // Card 52 is index 51 = 3 x 13 + 12, so it sits in column 12 and row 3 of the 13 x 4
        // sheet; this matches u 168 = 12 x 14 and v 69 = 3 x 23. Every blit from the 92-high sheet
        // must end within it.
        assertTrue(g.blits.stream().anyMatch(b -> b.u() == 168 && b.v() == 69));
        assertTrue(g.blits.stream().filter(b -> b.textureHeight() == 92).allMatch(b -> b.v() + b.height() <= 92));
    }

    @Test // the arrows stop the bet at 32
    void betStopsAt32() {
        TableScreen s = open();
        // Forty clicks is well past the cap, yet the bet button reads 32.
        for (int i = 0; i < 40; i++) click(s, "↑");
        assertTrue(button(s, "32").visible);
    }

    @Test
    void slotsSurviveSaveAndLoad() {
        open();
        put(new ItemStack(one, 7), 0);
        table().getInventory().setStackInSlot(1, new ItemStack(ModItems.FIVE_CHIP.get(), 4));
        // The block entity is read back from the level that host.reload() gives; both slots must
        // keep their item and count.
        TableBlockEntity loaded = (TableBlockEntity) host.reload().level.getBlockEntity(POS);
        assertEquals(one, loaded.getFirstSlotItem());
        assertEquals(7, loaded.getFirstSlotCount());
        assertEquals(ModItems.FIVE_CHIP.get(), loaded.getSecondSlotItem());
        assertEquals(4, loaded.getSecondSlotCount());
    }
}
