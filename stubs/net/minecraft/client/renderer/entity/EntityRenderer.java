// Stand-in for Minecraft 1.21's EntityRenderer (not the real game): only the type the mod names.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
}
