/*
 * Runs a single-player blackjack game on a container screen, staking items from the menu's first
 * slot and paying winnings into its second. Cards are integers 1–52 kept in two zero-terminated
 * arrays, and a negated value marks an ace that now counts as 1; cardValue and cardSum score the
 * hands, and takeNewCard draws cards not yet on the table. Button clicks move the round through
 * start, hit/stay and result states by toggling button visibility, and render reads that
 * visibility to decide what to draw. Cards slide one pixel per frame to their places, and the
 * payout, loss sound and result banner wait until the last card of each hand has arrived.
 */
package net.mibera.pokermod.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.Random;

import net.mibera.pokermod.sound.ModSounds;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.client.resources.language.LanguageManager;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Items;

public class TableScreen extends AbstractContainerScreen<TableMenu> {
    /**
     * CARDS_TEXTURE is read as a 182×92 sheet of 13 columns of 14-pixel-wide cards by 4 rows of
     * 23-pixel-high cards, and WINLOSSTIE_TEXTURE as 300×40 with three 100-pixel banners side by
     * side.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("pokermod", "textures/gui/table_gui.png");
    private static final ResourceLocation CARDS_TEXTURE = ResourceLocation.fromNamespaceAndPath("pokermod" ,"textures/gui/cards.png");
    private static final ResourceLocation RUBAHA_TEXTURE = ResourceLocation.fromNamespaceAndPath("pokermod" ,"textures/gui/rubaha.png");
    private static final ResourceLocation WINLOSSTIE_TEXTURE = ResourceLocation.fromNamespaceAndPath("pokermod" ,"textures/gui/winlosstie.png");
    /**
     * Shared source for every dealt card and for picking the loss sound.
     */
    Random random = new Random();
    /*
        isWinOrLoss:
        0 - null
        1 - loss
        2 - win
        3 - tie
     */
    private int[] playerCards = new int[] {0,0,0,0,0,0,0,0,0,0,0,0};
    /**
     * Hand arrays for both sides: each entry is a card id from 1 to 52, a negated id for an ace
     * already lowered from 11 to 1, or 0 for an empty slot. Hands fill from index 0, and the first
     * 0 ends every scan in cardSum, takeNewCard and render; only the first ten entries are reset
     * each round.
     */
    private int[] dealerCards = new int[] {0,0,0,0,0,0,0,0,0,0,0,0};
    /**
     * Per-card animation state in screen pixels: dealer cards move only along x, player cards
     * along x and y, and each progress value steps one pixel per frame toward its destination.
     */
    int[] dealerCardAnimationDestination = new int[10];
    int[] dealerCardAnimationProgress = new int[10];
    int[] playerCardAnimationDestinationX = new int[10];
    int[] playerCardAnimationProgressX = new int[10];
    int[] playerCardAnimationDestinationY = new int[10];
    int[] playerCardAnimationProgressY = new int[10];
    /**
     * Set with each result so the payout in render runs at most once per round; it is cleared
     * after paying.
     */
    private boolean shouldIncrease = false;
    /**
     * Besides naming the outcome, this code picks the banner column in WINLOSSTIE_TEXTURE as (code
     * − 1) × 100.
     */
    private int isWinOrLoss = 0;
    private Button startButton;
    private Button hitButton;
    private Button stayButton;
    private Button continueButton;

    private Button increaseBetButton;
    private Button decreaseBetButton;
    private Button showBetButton;

    /**
     * Items staked per round, kept between 1 and 32 by the arrow buttons.
     */
    private int betSize = 1;
    /**
     * Set on a loss so render plays one sound and then clears it.
     */
    private boolean shouldSound = false;

    /**
     * Read once at construction; render plays the loss sound only when it equals "ru_ru".
     */
    private String selectedLanguageCode;

    public TableScreen(TableMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        this.imageWidth = 176;
        this.imageHeight = 166;
        this.inventoryLabelY = this.imageHeight - 94;
        // startButtonClick overwrites both values before any card is drawn, and render draws no
        // cards while the start button is visible.
        dealerCardAnimationProgress[0] = -100;
        dealerCardAnimationDestination[0] = -100;

        Minecraft minecraft = Minecraft.getInstance();
        LanguageManager languageManager = minecraft.getLanguageManager();
        selectedLanguageCode = languageManager.getSelected();
    }

    @Override
    protected void init() {
        super.init();
        // Left and top of the centred background; every button and card position is offset from
        // these.
        int x = (this.width - this.imageWidth) / 2;
        int y = (this.height - this.imageHeight) / 2;

        startButton = Button.builder(Component.literal("PLAY"), button -> startButtonClick())
                .pos(x + 70, y + 60)
                .size(36, 20)
                .build();

        continueButton = Button.builder(Component.literal("CONTINUE"), button -> continueButtonClick())
                .pos(x + 64, y + 60)
                .size(48, 20)
                .build();

        stayButton = Button.builder(Component.literal("STAY"), button -> stayButtonClick())
                .pos(x + 43, y + 60)
                .size(27, 20)
                .build();

        hitButton = Button.builder(Component.literal("HIT"), button -> hitButtonClick())
                .pos(x + 106, y + 60)
                .size(27, 20)
                .build();

        increaseBetButton = Button.builder(Component.literal("↑"), button -> increaseBetButtonClick())
                .pos(x - 19, y + 43)
                .size(19, 19)
                .build();

        decreaseBetButton = Button.builder(Component.literal("↓"), button -> decreaseBetButtonClick())
                .pos(x - 19, y + 81)
                .size(19, 19)
                .build();

        updateBetButton();

        // Initial state: only PLAY and the bet arrows are shown, with the bet label between them
        // at y+62.
        startButton.visible = true;
        continueButton.visible = false;
        stayButton.visible = false;
        hitButton.visible = false;
        increaseBetButton.visible = true;
        decreaseBetButton.visible = true;

        addRenderableWidget(startButton);
        addRenderableWidget(stayButton);
        addRenderableWidget(hitButton);
        addRenderableWidget(continueButton);
        addRenderableWidget(increaseBetButton);
        addRenderableWidget(decreaseBetButton);
    }

    /**
     * Rebuilds the bet label button so its text shows the current betSize, removing the earlier
     * instance first so only one label is on screen. Clicking the label does nothing.
     */
    private void updateBetButton() {
        if (showBetButton != null) {
            removeWidget(showBetButton);
        }

        int x = (this.width - this.imageWidth) / 2;
        int y = (this.height - this.imageHeight) / 2;

        showBetButton = Button.builder(Component.literal(String.valueOf(betSize)), button -> showBetButtonClick())
                .pos(x - 19, y + 62)
                .size(19, 19)
                .build();

        addRenderableWidget(showBetButton);
    }
    private void showBetButtonClick(){}

    /**
     * Raises the bet by one up to 32; at the cap the click changes nothing, and the decrease
     * handler below does the same at 1.
     */
    private void increaseBetButtonClick() {
        if (betSize < 32) {
            betSize++;
            updateBetButton();
        }
    }

    private void decreaseBetButtonClick() {
        if (betSize > 1) {
            betSize--;
            updateBetButton();
        }
    }

    /**
     * Starts a round only when the first slot holds at least the bet, the second slot has room for
     * a 2 × bet win within a 64-item stack, and both slots hold the same item or the second is
     * empty. For example, a bet of 32 needs the second slot empty. Otherwise the click does
     * nothing.
     */
    private void startButtonClick(){
        if (this.menu.getFirstSlotCount() >= betSize && betSize*2+this.menu.getSecondSlotCount() <= 64 &&
                (this.menu.getFirstSlotItem() == this.menu.getSecondSlotItem() || this.getMenu().getSecondSlotItem() == Items.AIR)) {

            // The stake is taken through the menu before any card is dealt.
            decreaseSlotItem(betSize);

            int x = (this.width - this.imageWidth) / 2;
            int y = (this.height - this.imageHeight) / 2;

            startButton.visible = false;
            stayButton.visible = true;
            hitButton.visible = true;
            this.isWinOrLoss = 0;
            // Dealer card i targets x+25+20i on the top row; player card i slides from (x+5, y+5)
            // to (x+50+20i, y+35).
            for (int i = 0;i<10;i++) {
                dealerCards[i] = 0;
                dealerCardAnimationProgress[i] = x+5;
                dealerCardAnimationDestination[i] = x+5+(i+1)*20;
                playerCards[i] = 0;
                playerCardAnimationProgressX[i] = x+5;
                playerCardAnimationProgressY[i] = y+5;
                playerCardAnimationDestinationX[i] = x+50+i*20;
                playerCardAnimationDestinationY[i] = y+35;
            }

            // deal two distinct starting cards to the dealer and the player
            dealerCards[0] = random.nextInt(52)+1;
            // After the reset dealerCards[1] is 0, so this loop runs at least once and redraws
            // until it differs from the dealer's first card; the player loops below likewise retry
            // until each card is new to the table.
            while (dealerCards[0] == dealerCards[1] || dealerCards[1] == 0) {
                dealerCards[1] = random.nextInt(52) + 1;
            }
            while (playerCards[0] == dealerCards[0] || playerCards[0] == dealerCards[1] || playerCards[0] == 0) {
                playerCards[0] = random.nextInt(52) + 1;
            }
            while (playerCards[1] == playerCards[0] || playerCards[1] == dealerCards[0] ||
                    playerCards[1] == dealerCards[1] || playerCards[1] == 0) {
                playerCards[1] = random.nextInt(52) + 1;
            }
            // two aces make 12: the second one counts as 1
            if (playerCards[0] % 13 == 0 && playerCards[1] % 13 == 0) playerCards[1] = -playerCards[1];
            if (dealerCards[0] % 13 == 0 && dealerCards[1] % 13 == 0) dealerCards[1] = -dealerCards[1];
            // A natural 21 ends the round at once: a tie if both sides have it, a win if only the
            // player has it, a loss if only the dealer has it. Otherwise play continues with HIT
            // and STAY.
            if (cardValue(playerCards[0]) + cardValue(playerCards[1]) == 21) {
                winOrLossEvent(cardValue(dealerCards[0]) + cardValue(dealerCards[1]) == 21 ? 3 : 2);
            }else if (cardValue(dealerCards[0]) + cardValue(dealerCards[1]) == 21) {
                winOrLossEvent(1);
            }
        }
    }

    /**
     * Returns to the pre-round state. With PLAY visible again render stops drawing the old cards,
     * and the arrays keep their values until the next start.
     */
    private void continueButtonClick(){
            startButton.visible = true;
            stayButton.visible = false;
            hitButton.visible = false;
            continueButton.visible = false;
    }

    private void stayButtonClick(){
        // Debug output to standard output; an empty slot prints 1, because cardValue(0) computes
        // (−1) % 13 + 2 = 1.
        for (int i = 0;i<10;i++){
            System.out.println("dealer before stay: " +cardValue(dealerCards[i]));
        }
        for (int i = 0;i<10;i++){
            System.out.println("player before stay: " +cardValue(playerCards[i]));
        }
        int playerSum = cardSum(false);
        int dealerSum = cardSum(true);
        // The dealer draws until reaching 17. When a draw pushes the total past 21 while an ace
        // still counts 11, the first such ace is negated and 10 is subtracted. For example, A+5 =
        // 16, then a drawn 9 makes 25, and lowering the ace gives 15, so the dealer draws again.
        while (dealerSum < 17){
            takeNewCard(true);
            dealerSum = cardSum(true);
            if (dealerSum > 21 && Arrays.stream(dealerCards).anyMatch(x -> x%13 == 0 && x > 0)) {
                int i = 0;
                while (dealerCards[i]%13 != 0 || dealerCards[i]<0){
                    i++;
                }
                dealerCards[i] = -dealerCards[i];
                dealerSum = dealerSum-10;
            }
        }
        // playerSum is at most 21 here, because a bust on HIT hides STAY. A dealer bust or a lower
        // dealer total is a win, an equal total is a tie, and a higher one is a loss.
        if (dealerSum > 21 || dealerSum < playerSum){
            winOrLossEvent(2);
        }else if (dealerSum == playerSum){
            winOrLossEvent(3);
        }else{
            winOrLossEvent(1);
        }
        for (int i = 0;i<10;i++){
            System.out.println("dealer after stay: " +cardValue(dealerCards[i]));
        }
        for (int i = 0;i<10;i++){
            System.out.println("player after stay: " +cardValue(playerCards[i]));
        }
        System.out.println("DEALER SUM: "+ dealerSum);
        System.out.println("PLAYER SUM: "+ playerSum);
    }

    private void hitButtonClick(){
        for (int i = 0;i<10;i++){
            System.out.println("dealer before hit: " +cardValue(dealerCards[i]));
        }
        for (int i = 0;i<10;i++){
            System.out.println("player before hit: " +cardValue(playerCards[i]));
        }
        // At most one ace is lowered per hit, by the same rule the dealer uses in stayButtonClick.
        takeNewCard(false);
        int playerSum = cardSum(false);
        // ace check
        if (playerSum > 21 && Arrays.stream(playerCards).anyMatch(x -> x%13 == 0 && x > 0)) {
            int i = 0;
            while (playerCards[i]%13 != 0 || playerCards[i]<0){
                i++;
            }
            playerCards[i] = -playerCards[i];
            playerSum = playerSum-10;
        }
        // Reaching exactly 21 ends the round as a win without the dealer playing; below 21 the
        // player may hit or stay again.
        if (playerSum > 21){
            // loss (dealer wins)
            winOrLossEvent(1);
        }else if (playerSum == 21){
            // win
            winOrLossEvent(2);
        }
        for (int i = 0;i<10;i++){
            System.out.println("dealer after hit: " +cardValue(dealerCards[i]));
        }
        for (int i = 0;i<10;i++){
            System.out.println("player after hit: " +cardValue(playerCards[i]));
        }
        System.out.println("PLAYER SUM: "+ playerSum);
    }

    /**
     * Appends one card at the first empty slot of the chosen hand. It counts both hands first,
     * then redraws while the new card is 0 or equals any stored entry in either hand. Each redraw
     * sets i back to 0 so the whole table is checked again, and the index test skips comparing the
     * new card with itself.
     */
    private void takeNewCard(boolean isDealer){
        int dealerNum = 0, playerNum = 0;
        while (dealerCards[dealerNum] != 0){
            dealerNum++;
        }
        while (playerCards[playerNum] != 0){
            playerNum++;
        }
        if (isDealer) {
            for (int i = 0; i < Math.max(dealerNum,playerNum); i++) {
                while (dealerCards[dealerNum] == 0 || dealerCards[dealerNum] == playerCards[i] || (i != dealerNum && dealerCards[dealerNum] == dealerCards[i])) {
                    dealerCards[dealerNum] = random.nextInt(52) + 1;
                    i = 0;
                }
            }
        } else {
            for (int i = 0; i < Math.max(dealerNum,playerNum); i++) {
                while (playerCards[playerNum] == 0 || playerCards[playerNum] == dealerCards[i] || (playerCards[playerNum] == playerCards[i] && i != playerNum)) {
                    playerCards[playerNum] = random.nextInt(52) + 1;
                    i = 0;
                }
            }
        }
    }

    /**
     * Hiding HIT, STAY and PLAY puts render into its result state; this also arms the one-time
     * payout and, on a loss, the sound.
     */
    private void winOrLossEvent(int event){
        stayButton.visible = false;
        hitButton.visible = false;
        startButton.visible = false;
        isWinOrLoss = event;
        if (isWinOrLoss != 0) {
            shouldIncrease = true;
            if (isWinOrLoss == 1){
                shouldSound = true;
            }
        }
    }
    /**
     * Maps an id to blackjack points: (card − 1) % 13 + 2 gives 2..14 across each run of 13 ids,
     * 11–13 score 10, and 14 (ids divisible by 13) is the ace at 11. For example, id 24 gives 12
     * and scores 10, id 26 gives 14 and scores 11, and any negative id scores 1.
     */
    private int cardValue(int card){
        if (card < 0){
            return 1;
        }
        card = (card-1)%13+2;
        if (card > 10 && card != 14){
            return 10;
        }else if (card == 14){
            return 11;
        }else{
            return card;
        }
    }

    /**
     * Adds cardValue from index 0 up to the first empty slot of the chosen hand.
     */
    private int cardSum(boolean isDealer){
        int i = 0;
        int sum = 0;
        if (isDealer) {
            while (dealerCards[i] != 0) {
                sum += cardValue(dealerCards[i]);
                i++;
            }
        } else {
            while (playerCards[i] != 0) {
                sum += cardValue(playerCards[i]);
                i++;
            }
        }
        return sum;
    }


    @Override
    public void containerTick() {
        super.containerTick();
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        int x = (this.width - this.imageWidth) / 2;
        int y = (this.height - this.imageHeight) / 2;
        guiGraphics.blit(TEXTURE, x, y, 0, 0, this.imageWidth, this.imageHeight);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // The current shader is saved here and restored at the end, so these blits use the
        // position-texture shader without changing what later rendering uses.
        ShaderInstance oldShader = RenderSystem.getShader();
        RenderSystem.setShader(GameRenderer::getPositionTexShader);
        this.renderBackground(guiGraphics, mouseX, mouseY, partialTicks);
        super.render(guiGraphics,mouseX,mouseY,partialTicks);
        int i = (this.width - this.imageWidth) / 2;
        int j = (this.height - this.imageHeight) / 2;
        boolean isDealerAnimationFinished = false, isPlayerAnimationFinished = false;
        // Playing or result state. While HIT or STAY is showing, the dealer's first card is drawn
        // face down with RUBAHA_TEXTURE.
        if (!startButton.visible) {
            if (hitButton.visible || stayButton.visible) {
                guiGraphics.blit(RUBAHA_TEXTURE,dealerCardAnimationProgress[0],j+5,0,0,14,23,14,23);
            }
        // The dealer's card 0 has no predecessor, so it starts moving at once.
        if (dealerCardAnimationDestination[0] > dealerCardAnimationProgress[0]){
            dealerCardAnimationProgress[0] = dealerCardAnimationProgress[0]+1;
        }
        for (int k = 1;k<dealerCards.length;k++){
            if (dealerCards[k] == 0){
                break;
            }
            guiGraphics.blit(CARDS_TEXTURE,dealerCardAnimationProgress[k],j+5,findCardLocationX(dealerCards[k]),findCardLocationY(dealerCards[k]),14,23,182,92);

            // A card moves only after the previous card has arrived, so cards slide in one after
            // another. The flag ends up describing the last dealer card, which is the last to
            // arrive.
            if (dealerCardAnimationDestination[k] > dealerCardAnimationProgress[k] && (k == 0 || dealerCardAnimationDestination[k-1] == dealerCardAnimationProgress[k-1])){
                dealerCardAnimationProgress[k] = dealerCardAnimationProgress[k]+1;
            }
            isDealerAnimationFinished = dealerCardAnimationDestination[k] == dealerCardAnimationProgress[k];
        }
        // Player cards step x and y independently, and each coordinate waits for the previous
        // card's same coordinate.
        for (int k = 0;playerCards[k] != 0;k++){
            guiGraphics.blit(CARDS_TEXTURE,playerCardAnimationProgressX[k],playerCardAnimationProgressY[k],findCardLocationX(playerCards[k]),findCardLocationY(playerCards[k]),14,23,182,92);
            if (playerCardAnimationDestinationX[k] > playerCardAnimationProgressX[k] && (k == 0 || playerCardAnimationDestinationX[k-1] == playerCardAnimationProgressX[k-1])){
                playerCardAnimationProgressX[k] = playerCardAnimationProgressX[k]+1;
            }
            if (playerCardAnimationDestinationY[k] > playerCardAnimationProgressY[k] && (k == 0 || playerCardAnimationDestinationY[k-1] == playerCardAnimationProgressY[k-1])){
                playerCardAnimationProgressY[k] = playerCardAnimationProgressY[k]+1;
            }
            isPlayerAnimationFinished = playerCardAnimationProgressX[k] == playerCardAnimationDestinationX[k] && playerCardAnimationProgressY[k] == playerCardAnimationDestinationY[k];
        }
        }
        // Result state: the dealer's first card is now drawn face up where the back was shown.
        if (!startButton.visible && !hitButton.visible && !stayButton.visible) {
            guiGraphics.blit(CARDS_TEXTURE,dealerCardAnimationProgress[0],j+5,findCardLocationX(dealerCards[0]),findCardLocationY(dealerCards[0]),14,23,182,92);
            // shouldIncrease and shouldSound keep the payout and the sound to a single frame. A
            // win pays 2 × bet while the second slot holds under 63, and a tie returns the bet
            // while it holds under 64.
            if (isDealerAnimationFinished && isPlayerAnimationFinished) {
                continueButton.visible = true;
                if (isWinOrLoss == 2 && this.menu.getSecondSlotCount() < 63 && shouldIncrease){
                    this.increaseSecondSlot(2*betSize);
                    shouldIncrease = false;
                }else if (isWinOrLoss == 3 && this.menu.getSecondSlotCount() < 64 && shouldIncrease){
                    this.increaseSecondSlot(betSize);
                    shouldIncrease = false;
                } else if (isWinOrLoss == 1 && shouldSound) {
                    // Plays one random entry of ModSounds.CUSTOM_SOUNDS as a UI sound at full
                    // volume and pitch.
                    if ("ru_ru".equals(selectedLanguageCode)) {
                        Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(ModSounds.CUSTOM_SOUNDS[random.nextInt(ModSounds.CUSTOM_SOUNDS.length)].get(), 1F, 1F));
                    }
                    shouldSound = false;
                }
                /*
        0 - null
        1 - loss
        2 - win
        3 - tie
                 */
                guiGraphics.blit(WINLOSSTIE_TEXTURE,i+38,j-40,(isWinOrLoss-1)*100,0,100,40,300,40);
            }
        }
        this.renderTooltip(guiGraphics, mouseX, mouseY);
        RenderSystem.setShader(() -> oldShader);
    }

    /**
     * Gives the card's column in CARDS_TEXTURE as the rank index (|card| − 1) % 13 times 14
     * pixels, so a lowered ace still draws as an ace. For example, id 13 or −13 gives 12 × 14 =
     * 168.
     */
    private int findCardLocationX(int card){
        if (card < 0){
            card = card*(-1);
        }
        card = (card-1) % 13;
        return card * 14;
    }

    /**
     * Gives the card's row as (|card| − 1) / 13, one of four 23-pixel rows; for example, id 14
     * gives row 1, which is y 23.
     */
    private int findCardLocationY(int card){
        if (card < 0){
            card = card*(-1);
        }
        card = (card - 1) / 13;
        return card * 23;
    }

    /**
     * Removing the stake and paying out both go through the menu's request methods rather than
     * changing slots here.
     */
    private void decreaseSlotItem(int betSize) {
        this.menu.requestSlotDecrease(betSize);
    }

    private void increaseSecondSlot(int amount) {
        this.menu.requestSecondSlotIncrease(amount);
    }
}
