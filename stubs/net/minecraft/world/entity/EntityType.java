// Stand-in for Minecraft 1.21's EntityType (not the real game): only the type the mod names.
package net.minecraft.world.entity;

public class EntityType<T extends Entity> {
}
