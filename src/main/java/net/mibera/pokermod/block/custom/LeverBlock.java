/*
 * Lever part of the slot machine: a small unbreakable model in a corner of the block, drawn by its
 * block entity. On a server-side click it starts its own animation and asks the neighbouring
 * SlotMachineBlock to spin. Clicks are throttled per position by a wall-clock cooldown kept in a
 * map on the single block instance. The machine is looked up one block to the side of the lever
 * and one block down, and startSpin is reached only if a block entity there belongs to a
 * SlotMachineBlock.
 */
package net.mibera.pokermod.block.custom;

import com.mojang.serialization.MapCodec;

import java.util.HashMap;
import java.util.Map;

import net.mibera.pokermod.block.entity.LeverBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class LeverBlock extends BaseEntityBlock implements EntityBlock {

    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

    // Время последнего нажатия каждого рычага
    private final Map<BlockPos, Long> lastClickTime = new HashMap<>();

    // Задержка между нажатиями в миллисекундах
    private static final long COOLDOWN_MS = 110*20;

    public LeverBlock() {
        // Hardness -1 makes the lever unbreakable by players, and the huge blast resistance keeps
        // explosions from removing it.
        super(BlockBehaviour.Properties.of().noOcclusion()
                .strength(-1F,3600000.0F));
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return null;
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new LeverBlockEntity(blockPos, blockState);
    }

    @Override
    public VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Each shape is a foot bar at height 1–2, a stem up to 8 and a knob from 8 to 11, placed
        // in a corner that rotates with FACING.
        return switch (pState.getValue(FACING)) {
            case NORTH -> Shapes.or(box(13,1,9,16,2,10),
                    box(13,2,9,14,8,10),
                    box(12,8,8,15,11,11));
            case SOUTH -> Shapes.or(box(0,1,6,3,2,7),
                    box(2,2,6,3,8,7),
                    box(1,8,5,4,11,8));
            case WEST -> Shapes.or(box(9,1,0,10,2,3),
                    box(9,2,2,10,8,3),
                    box(8,8,1,11,11,4));
            default -> Shapes.or(box(6,1,13,7,2,16),
                    box(6,2,13,7,8,14),
                    box(5,8,12,8,11,15));
        };
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level world, BlockPos pos,
                                               Player pPlayer, BlockHitResult pHit) {
        // Only the server runs the cooldown and spin; on the client nothing happens beyond
        // returning PASS.
        if (!world.isClientSide) {
            // The cooldown is 110*20 = 2200 ms: after a click at t = 1000, a click at t = 3000
            // differs by 2000 and is ignored, one at t = 3200 passes. A position never clicked
            // reads 0, so its first click always passes.
            long currentTime = System.currentTimeMillis();

            // Проверка задержки
            if (currentTime - lastClickTime.getOrDefault(pos, 0L) < COOLDOWN_MS) {
                return InteractionResult.PASS; // Игнорируем клик
            }
            // The time is recorded before the machine is looked up, so a click that finds no
            // machine still starts the cooldown.
            lastClickTime.put(pos, currentTime);


            BlockEntity blockEntity = world.getBlockEntity(pos);

            // Starts the lever's own animation, independent of whether a machine is found.
            if (blockEntity instanceof LeverBlockEntity leverBlockEntity) {
                leverBlockEntity.triggerSpin();
            }

            // Автомат ищется относительно этого рычага
            BlockPos slotMachine = getSlotMachinePosition(pos, state.getValue(FACING)).below();
            // For a NORTH lever at (10,65,10) the side position is (11,65,10) and the machine is
            // read at (11,64,10).
            BlockEntity slotMachineEntity = world.getBlockEntity(slotMachine);
            // The block is taken from the block entity's state, so a position without a block
            // entity yields null and no spin.
            Block block = slotMachineEntity != null ? slotMachineEntity.getBlockState().getBlock() : null;
            if (block instanceof SlotMachineBlock slotMachineBlock) {
                // startSpin receives the lever's state, the machine position, the FACING property
                // itself rather than its value, and the clicking player.
                slotMachineBlock.startSpin(state, world, slotMachine, FACING, pPlayer);
            }

        }
        // PASS is returned on every path, including after a spin has started.
        return InteractionResult.PASS;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.add(FACING);
    }


    @Override
    public RenderShape getRenderShape(BlockState pState) {
        // ENTITYBLOCK_ANIMATED skips the baked block model, leaving drawing to the block entity
        // renderer.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    /**
     * Returns the neighbour one clockwise turn from the facing: NORTH gives east, SOUTH west, WEST
     * north, EAST south. The default branch cannot be reached by the horizontal-only FACING and
     * would return the lever's own position.
     */
    private BlockPos getSlotMachinePosition(BlockPos currentPos, Direction direction) {
        return switch (direction) {
            case NORTH -> currentPos.east();
            case SOUTH -> currentPos.west();
            case WEST -> currentPos.north();
            case EAST -> currentPos.south();
            default -> currentPos;
        };
    }
}
