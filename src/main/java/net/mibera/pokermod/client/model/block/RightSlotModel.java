package net.mibera.pokermod.client.model.block;

import net.mibera.pokermod.block.custom.RightSlotBlock;
import net.mibera.pokermod.block.entity.RightSlotBlockEntity;
import net.mibera.pokermod.block.entity.SlotMachineBlockEntity;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;

/**
 * Shows the right reel face, read from the slot machine beside this block relative to its facing.
 */
public class RightSlotModel extends DefaultedBlockGeoModel<RightSlotBlockEntity> {
    public RightSlotModel() {
        super(ResourceLocation.fromNamespaceAndPath("pokermod", "right_slot"));
    }
    @Override
    public RenderType getRenderType(RightSlotBlockEntity animatable, ResourceLocation texture) {
        // Passes the looked-up reel texture instead of the supplied one so the face tracks the
        // machine.
        return RenderType.entityTranslucent(getTextureResource(animatable));
    }

    @Override
    public ResourceLocation getTextureResource(RightSlotBlockEntity entity) {
        BlockState blockState = entity.getBlockState();
        // Assumes the block state has FACING; a state without it would throw here.
        Direction facing = blockState.getValue(RightSlotBlock.FACING);

        BlockPos slotMachinePos = getSlotMachinePosition(entity.getBlockPos(), facing);
        // Read afresh for each reel, so one machine's face never shows on another.
        int num = 0;
        if (entity.getLevel().getBlockEntity(slotMachinePos) instanceof SlotMachineBlockEntity blockEntity) {
            num = blockEntity.getRightSlotNum();
        }

        return ResourceLocation.fromNamespaceAndPath("pokermod",  "textures/block/slots/slot" + num +  ".png");
    }
    // Position of the neighbouring block, relative to the facing direction
    private BlockPos getSlotMachinePosition(BlockPos currentPos, Direction facing) {
        // Directions are the opposite of MiddleSlotModel: facing NORTH looks east, SOUTH west,
        // EAST south and WEST north.
        return switch (facing) {
            case NORTH -> currentPos.east();
            case SOUTH -> currentPos.west();
            case EAST -> currentPos.south();
            case WEST -> currentPos.north();
            // Up or down facing returns this block's own position, so no machine is found and num
            // stays 0.
            default -> currentPos;
        };
    }
}
