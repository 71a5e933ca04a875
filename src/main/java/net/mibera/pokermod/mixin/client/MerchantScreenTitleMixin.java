/*
 * Takes over label drawing for screens whose title renders as exactly the marker string, drawing
 * the level text, the second title and the trades label itself and then cancelling the original
 * drawing. Screens with any other title keep the original drawing.
 */
package net.mibera.pokermod.mixin.client;

import net.minecraft.class_1661;
import net.minecraft.class_1728;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_492;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_492.class)
public abstract class MerchantScreenTitleMixin extends class_465<class_1728> {
    // Zero-width space used as the screen title to mark merchants whose profession title is hidden
    private static final String HIDDEN_POKERMOD_TITLE = "\u200b";

    private MerchantScreenTitleMixin(class_1728 menu, class_1661 inventory, class_2561 title) {
        super(menu, inventory, title);
    }

    @Inject(method = "renderLabels", at = @At("HEAD"), cancellable = true)
    private void pokermod$hideCustomProfessionTitle(class_332 guiGraphics, int mouseX, int mouseY, CallbackInfo ci) {
        // Any other rendered title returns early, so the original method runs unchanged.
        if (!HIDDEN_POKERMOD_TITLE.equals(this.field_22785.getString())) {
            return;
        }

        int traderLevel = this.field_2797.method_19258();
        // The level text is drawn only for levels 1 to 5 when method_19259 is true; level 3 uses
        // the key merchant.level.3.
        if (traderLevel > 0 && traderLevel <= 5 && this.field_2797.method_19259()) {
            class_2561 level = class_2561.method_43471("merchant.level." + traderLevel);
            int levelWidth = this.field_22793.method_27525(level);
            // With field_2792 at 176 and a width of 40, this gives 49 + 88 - 20 = 117.
            int levelX = 49 + this.field_2792 / 2 - levelWidth / 2;
            guiGraphics.method_51439(this.field_22793, level, levelX, 6, 4210752, false);
        }

        guiGraphics.method_51439(this.field_22793, this.field_29347, this.field_25269, this.field_25270, 4210752, false);

        class_2561 tradesLabel = class_2561.method_43471("merchant.trades");
        int tradesWidth = this.field_22793.method_27525(tradesLabel);
        // Centres the label on x 53 (5 + 48), so a 30-wide label starts at 38.
        guiGraphics.method_51439(this.field_22793, tradesLabel, 5 - tradesWidth / 2 + 48, 6, 4210752, false);

        // Cancelling skips the original drawing, so the marker title is never drawn.
        ci.cancel();
    }
}
