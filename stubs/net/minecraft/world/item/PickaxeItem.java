// Stand-in for Minecraft 1.21's PickaxeItem (not the real game): the correct tool for the mineable/pickaxe tag.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;

public class PickaxeItem extends Item {
    public PickaxeItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        // Ignores the tool's tier, unlike the game.
        return state.is(BlockTags.MINEABLE_WITH_PICKAXE);
    }
}
