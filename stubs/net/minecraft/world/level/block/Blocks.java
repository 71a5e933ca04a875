// Stand-in for Minecraft 1.21's Blocks (not the real game): the vanilla blocks the mod and host use.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public final class Blocks {
    /**
     * Plain Block; the game's AirBlock has no shape.
     */
    public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of()));
    public static final Block DIAMOND_BLOCK = register("diamond_block",
            new Block(BlockBehaviour.Properties.of().strength(5.0F, 6.0F).requiresCorrectToolForDrops().sound(SoundType.METAL)));

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(ResourceLocation.withDefaultNamespace(name), block);
        return block;
    }
}
