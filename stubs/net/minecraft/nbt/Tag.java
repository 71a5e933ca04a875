// Stand-in for Minecraft 1.21's NBT Tag (not the real game).
package net.minecraft.nbt;

public interface Tag {
    int TAG_COMPOUND = 10;

    Tag copy();
}
