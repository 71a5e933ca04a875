package net.mibera.pokermod.block.custom;

import net.mibera.pokermod.block.entity.RightSlotBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * The right reel of the slot machine, beside the machine; breaking it breaks the whole machine.
 */
public class RightSlotBlock extends LeftSlotBlock {

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new RightSlotBlockEntity(blockPos, blockState);
    }

    /**
     * The side of this reel the machine stands on: onPlace puts the right reel on the machine's
     * counter-clockwise side.
     */
    protected Direction machineSide(Direction facing) {
        return facing.getClockWise();
    }

    /**
     * Breaking any reel is sent on to the machine's own break, so the whole machine goes and only
     * one slot machine item drops.
     */
    @Override
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        // The machine's own break removes this reel and the other parts; then the machine drops.
        BlockPos machinePos = pos.relative(machineSide(state.getValue(FACING)));
        BlockState machine = level.getBlockState(machinePos);
        // If the spot beside this reel holds no SlotMachineBlock, nothing else is touched and only
        // this reel breaks.
        if (machine.getBlock() instanceof SlotMachineBlock) {
            machine.getBlock().playerWillDestroy(level, machinePos, machine, player);
            // Passing true makes the machine drop itself as an item.
            level.destroyBlock(machinePos, true);
        }
        return state;
    }
}
