// Stand-in for Minecraft 1.21's SoundSource (not the real game).
package net.minecraft.sounds;

public enum SoundSource {
    MASTER, BLOCKS, PLAYERS
}
