package net.mibera.pokermod.block.custom;

import net.mibera.pokermod.block.entity.MiddleSlotBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * The middle reel of the slot machine, on the machine's other side; breaking it breaks the whole
 * machine.
 */
public class MiddleSlotBlock extends RightSlotBlock {

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new MiddleSlotBlockEntity(blockPos, blockState);
    }

    /**
     * The middle reel stands on the machine's clockwise side, so the machine lies
     * counter-clockwise of it.
     */
    @Override
    protected Direction machineSide(Direction facing) {
        return facing.getCounterClockWise();
    }
}
