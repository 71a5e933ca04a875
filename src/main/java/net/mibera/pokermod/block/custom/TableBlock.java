/*
 * The poker table block. Its state carries three boolean flags, and it creates a TableBlockEntity
 * for each placed table. A right-click on the server opens that entity's menu and sends the
 * table's position with it. All three flags start false in the default state.
 */
package net.mibera.pokermod.block.custom;

import com.mojang.serialization.MapCodec;

import net.mibera.pokermod.block.entity.TableBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * The poker table. SLOT_STATE and SLOT2_STATE mirror whether the table's two slots hold chips.
 */
public class TableBlock extends BaseEntityBlock {
    /**
     * Part of the block state, so each combination of flags is its own state and model variant.
     */
    public static final BooleanProperty ENCHANTED = BooleanProperty.create("enchanted");
    public static final BooleanProperty SLOT_STATE = BooleanProperty.create("slot_state");
    public static final BooleanProperty SLOT2_STATE = BooleanProperty.create("slot2_state");

    /**
     * Hardness 2 and blast resistance 3, with wood sounds; noOcclusion stops the block from hiding
     * its neighbours' faces.
     */
    public TableBlock() {
        super(BlockBehaviour.Properties.of().noOcclusion()
                .strength(2F, 3F)
                .sound(SoundType.WOOD));
        // The Block constructor has already built stateDefinition from createBlockStateDefinition,
        // so each property set here must be one added there.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(ENCHANTED, false)
                .setValue(SLOT_STATE, false)
                .setValue(SLOT2_STATE, false));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return null;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Setting a property that is not added here throws in setValue, so a new flag must be
        // added both here and in the default state.
        pBuilder.add(ENCHANTED, SLOT_STATE, SLOT2_STATE);
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new TableBlockEntity(blockPos, blockState);
    }

    @Override
    public RenderShape getRenderShape(BlockState pState) {
        // Drawn by its JSON model.
        return RenderShape.MODEL;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level world, BlockPos pos, Player pPlayer, BlockHitResult pHit) {
        // The table's position goes with the menu, for TableMenu's buffer constructor on the client.
        if (!world.isClientSide && pPlayer instanceof ServerPlayer serverPlayer
                && world.getBlockEntity(pos) instanceof TableBlockEntity table) {
            serverPlayer.openMenu(table.getMenuProvider(), pos);
        }
        // Returns SUCCESS on the client, which swings the arm, and CONSUME on the server, even
        // when no table entity was found at pos.
        return InteractionResult.sidedSuccess(world.isClientSide);
    }
}
