/*
 * Client setup that gives each of the mod's five block entity types a renderer factory through the
 * block-entity callback. Each factory builds a GeckoLib renderer, and that renderer builds the
 * model that picks the texture and render type.
 */
package net.mibera.pokermod.client;

import java.util.function.BiConsumer;

import net.mibera.pokermod.block.ModBlockEntities;
import net.mibera.pokermod.client.renderer.block.LeftSlotRenderer;
import net.mibera.pokermod.client.renderer.block.LeverRenderer;
import net.mibera.pokermod.client.renderer.block.MiddleSlotRenderer;
import net.mibera.pokermod.client.renderer.block.RightSlotRenderer;
import net.mibera.pokermod.client.renderer.block.SlotMachineBlockRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class PokerModClient {
    /**
     * The block-entity hook receives one (type, provider) pair per call. Each type is fetched with
     * get() when this method runs, not when the class loads.
     */
    public static void registerRenderers(
            BiConsumer<EntityType<? extends Entity>, EntityRendererProvider> entities,
            BiConsumer<BlockEntityType<? extends BlockEntity>, BlockEntityRendererProvider> blockEntities
    ) {
        // Each factory ignores its context and returns a fresh renderer, so every renderer gets
        // its own model instance.
        blockEntities.accept(ModBlockEntities.SLOT_MACHINE.get(),
                context -> new SlotMachineBlockRenderer());
        blockEntities.accept(ModBlockEntities.LEFT_SLOT.get(),
                context -> new LeftSlotRenderer());
        blockEntities.accept(ModBlockEntities.RIGHT_SLOT.get(),
                context -> new RightSlotRenderer());
        blockEntities.accept(ModBlockEntities.MIDDLE_SLOT.get(),
                context -> new MiddleSlotRenderer());
        blockEntities.accept(ModBlockEntities.LEVER.get(),
                context -> new LeverRenderer());
    }
}
