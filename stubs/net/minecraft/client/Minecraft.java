// Stand-in for Minecraft 1.21's client Minecraft (not the real game): the client's world, player and
// screen, its language (en_us unless set) and a sound manager.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.language.LanguageManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Level level;
    public LocalPlayer player;
    public Screen screen;
    private final LanguageManager languageManager = new LanguageManager("en_us");
    private final SoundManager soundManager = new SoundManager();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public LanguageManager getLanguageManager() {
        return languageManager;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    /** Shows the screen in a 427 x 240 GUI-scaled window (1280 x 720 at scale 3) and runs its init. */
    public void setScreen(Screen screen) {
        this.screen = screen;
        // Null only clears the screen here; the game may open a title or death screen instead.
        if (screen != null) {
            screen.init(this, 427, 240);
        }
    }
}
