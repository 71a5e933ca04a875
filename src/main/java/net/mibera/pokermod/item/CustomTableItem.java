/*
 * Places the table block with its ENCHANTED property forced to false, whatever state placement
 * computed.
 */
package net.mibera.pokermod.item;

import net.mibera.pokermod.block.custom.TableBlock;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class CustomTableItem extends BlockItem {

    public CustomTableItem(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    protected boolean placeBlock(BlockPlaceContext context, BlockState state) {
        BlockState newState = state.setValue(TableBlock.ENCHANTED, false);
        // Writes the block with update flags that notify neighbours and clients immediately; the
        // returned boolean tells the caller whether placement succeeded.
        return context.getLevel().setBlock(context.getClickedPos(), newState, Block.UPDATE_ALL_IMMEDIATE);
    }
}
