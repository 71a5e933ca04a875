// Stand-in for Minecraft 1.21's RenderShape (not the real game).
package net.minecraft.world.level.block;

public enum RenderShape {
    INVISIBLE, ENTITYBLOCK_ANIMATED, MODEL
}
