package net.mibera.pokermod.item;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

/**
 * The slot machine's item; placing it builds the machine's reels and lever around it.
 */
public class SlotMachineItem extends BlockItem {
    /**
     * This adds nothing to BlockItem; the reels and lever are built by the block's own placement.
     */
    public SlotMachineItem(Block block, Properties properties) {
        super(block, properties);
    }
}
