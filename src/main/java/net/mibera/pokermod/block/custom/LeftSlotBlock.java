/*
 * Left cabinet part of a multi-block slot machine. It stores a horizontal FACING that selects one
 * of four rotated hollow shapes and carries a LeftSlotBlockEntity. When a player breaks it, the
 * block beneath is destroyed with drops and neighbouring machine parts on both sides, at the same
 * height and one lower, are removed without drops.
 */
package net.mibera.pokermod.block.custom;

import com.mojang.serialization.MapCodec;

import net.mibera.pokermod.block.entity.LeftSlotBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class LeftSlotBlock extends BaseEntityBlock implements EntityBlock {


    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;


    public LeftSlotBlock() {
        // noOcclusion lets faces of neighbouring blocks render through this partial shape;
        // hardness 5 and blast resistance 6, and without the correct tool breaking it drops
        // nothing.
        super(BlockBehaviour.Properties.of().noOcclusion()
                .strength(5F,6F)
                .sound(SoundType.METAL)
                .requiresCorrectToolForDrops());
        // States default to FACING = NORTH.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return null;
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new LeftSlotBlockEntity(blockPos, blockState);
    }

    @Override
    public VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Shapes are in sixteenths of a block: a back panel, two side walls and a roof from height
        // 10 to 16, leaving the 3 pixels in front and the space under the roof open. For NORTH the
        // back panel is at z 15–16 and the walls run z 3–16, so the opening faces low z; each
        // other case is the same shell rotated.
        return switch (pState.getValue(FACING)) {
            case NORTH -> Shapes.or(box(1,0,15,15,16,16),
                    box(0,0,3,1,16,16),
                    box(15,0,3,16,16,16),
                    box(1,10,3,15,16,16));
            case SOUTH -> Shapes.or(box(1,0,0,15,16,1),
                    box(0,0,0,1,16,13),
                    box(15,0,0,16,16,13),
                    box(1,10,0,15,16,13));
            case WEST -> Shapes.or(box(15,0,1,16,16,15),
                    box(3,0,0,16,16,1),
                    box(3,0,15,16,16,16),
                    box(3,10,1,16,16,15));
            // FACING is horizontal-only, so this branch handles EAST, with the back panel at x 0–1
            // and the opening toward high x.
            default -> Shapes.or(box(0,0,1,1,16,15),
                    box(0,0,0,13,16,1),
                    box(0,0,15,13,16,16),
                    box(0,10,1,13,16,15));
        };
    }


    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.add(FACING);
    }

    /**
     * Runs for the player's break, so drops and neighbour removal happen here rather than on other
     * kinds of removal.
     */
    @Override
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        // The block underneath is destroyed with drops, while the side neighbours and their lower
        // halves below are removed without drops when they are parts of the machine.
        level.destroyBlock(pos.below(), true);
        // For NORTH or SOUTH the machine extends along x, so east and west are checked; for
        // example a NORTH block at (0,64,0) checks (1,64,0), (1,63,0), (-1,64,0) and (-1,63,0).
        if (state.getValue(FACING) == Direction.NORTH || state.getValue(FACING) == Direction.SOUTH) {
            destroyPart(level, pos.east());
            destroyPart(level, pos.east().below());
            destroyPart(level, pos.west());
            destroyPart(level, pos.west().below());
        } else {
            destroyPart(level, pos.north());
            destroyPart(level, pos.north().below());
            destroyPart(level, pos.south());
            destroyPart(level, pos.south().below());
        }


        // Emits the block-destroy game event with the player as the source.
        level.gameEvent(GameEvent.BLOCK_DESTROY, pos, GameEvent.Context.of(player, state));

        // Returns the state unchanged to the caller.
        return state;
    }

    /** Removes the block at pos without drops if it is a part of a slot machine; any other block stays. */
    static void destroyPart(Level level, BlockPos pos) {
        Block block = level.getBlockState(pos).getBlock();
        if (block instanceof LeftSlotBlock || block instanceof LeverBlock || block instanceof SlotMachineBlock) {
            level.destroyBlock(pos, false);
        }
    }
}
