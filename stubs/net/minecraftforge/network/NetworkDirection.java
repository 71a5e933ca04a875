// Stand-in for Forge 1.21's NetworkDirection (not the real loader).
package net.minecraftforge.network;

public enum NetworkDirection {
    PLAY_TO_SERVER, PLAY_TO_CLIENT
}
