// Stand-in for Minecraft 1.21's SoundManager (not the real game): keeps each sound it plays; playback
// is not rebuilt. As in the game, an event that no sounds.json defines is not played.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;

import standin.Resources;

public class SoundManager {
    public final List<SoundInstance> played = new ArrayList<>();

    public void play(SoundInstance sound) {
        var sounds = Resources.json("assets/" + sound.getLocation().getNamespace() + "/sounds.json");
        if (sounds != null && sounds.has(sound.getLocation().getPath())) {
            played.add(sound);
        }
    }
}
