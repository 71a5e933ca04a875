package net.mibera.pokermod.client.model.block;

import net.mibera.pokermod.block.custom.MiddleSlotBlock;
import net.mibera.pokermod.block.entity.MiddleSlotBlockEntity;
import net.mibera.pokermod.block.entity.SlotMachineBlockEntity;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;

/**
 * Shows the middle reel face, read from the slot machine beside this block relative to its facing.
 */
public class MiddleSlotModel extends DefaultedBlockGeoModel<MiddleSlotBlockEntity> {

    public MiddleSlotModel() {
        super(ResourceLocation.fromNamespaceAndPath("pokermod", "middle_slot"));
    }
    @Override
    public RenderType getRenderType(MiddleSlotBlockEntity animatable, ResourceLocation texture) {
        // Passes the looked-up reel texture instead of the supplied one so the face tracks the
        // machine.
        return RenderType.entityTranslucent(getTextureResource(animatable));
    }

    @Override
    public ResourceLocation getTextureResource(MiddleSlotBlockEntity entity) {
        BlockState blockState = entity.getBlockState();
        // Assumes the block state has FACING; a state without it would throw here.
        Direction facing = blockState.getValue(MiddleSlotBlock.FACING);

        BlockPos slotMachinePos = getSlotMachinePosition(entity.getBlockPos(), facing);
        // Read afresh for each reel, so one machine's face never shows on another.
        int num = 0;
        // Any block other than a slot machine at that spot leaves num at 0.
        if (entity.getLevel().getBlockEntity(slotMachinePos) instanceof SlotMachineBlockEntity blockEntity) {
            num = blockEntity.getMiddleSlotNum();
        }

        return ResourceLocation.fromNamespaceAndPath("pokermod",  "textures/block/slots/slot" + num +  ".png");
    }
    // Position of the neighbouring block, relative to the facing direction
    private BlockPos getSlotMachinePosition(BlockPos currentPos, Direction facing) {
        // Facing NORTH looks west, SOUTH east, EAST north and WEST south, matching the right-hand
        // mirror in RightSlotModel.
        return switch (facing) {
            case NORTH -> currentPos.west();
            case SOUTH -> currentPos.east();
            case EAST -> currentPos.north();
            case WEST -> currentPos.south();
            // Up or down facing returns this block's own position, which holds no slot machine, so
            // num stays 0.
            default -> currentPos;
        };
    }
}
