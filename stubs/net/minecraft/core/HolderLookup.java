// Stand-in for Minecraft 1.21's HolderLookup (not the real game): the registry access handed to saving and loading.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
