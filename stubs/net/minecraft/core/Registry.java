// Stand-in for Minecraft 1.21's Registry (not the real game): only the type that registry keys name.
package net.minecraft.core;

public interface Registry<T> {
}
