package net.mibera.pokermod.client.model.block;

import net.mibera.pokermod.block.entity.LeftSlotBlockEntity;
import net.mibera.pokermod.block.entity.SlotMachineBlockEntity;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;

/**
 * Picks the left reel's face texture from the slot machine directly below this block.
 */
public class LeftSlotModel extends DefaultedBlockGeoModel<LeftSlotBlockEntity> {
    public LeftSlotModel() {
        super(ResourceLocation.fromNamespaceAndPath("pokermod", "left_slot"));
    }
    @Override
    public RenderType getRenderType(LeftSlotBlockEntity animatable, ResourceLocation texture) {
        // Uses the per-reel texture rather than the passed one, so the shown face follows the
        // machine state.
        return RenderType.entityTranslucent(getTextureResource(animatable));
    }

    @Override
    public ResourceLocation getTextureResource(LeftSlotBlockEntity entity) {

        BlockPos posBelow = entity.getBlockPos().below();
        // Read afresh for each reel, so one machine's face never shows on another.
        int num = 0;
        // Only a slot machine below supplies a number; any other block leaves num at 0.
        if(entity.getLevel().getBlockEntity(posBelow) instanceof SlotMachineBlockEntity blockEntity) {
            num = blockEntity.getLeftSlotNum();
        }

        // For example num 3 gives textures/block/slots/slot3.png, which must exist for every value
        // the machine reports.
        return ResourceLocation.fromNamespaceAndPath("pokermod", "textures/block/slots/slot" + num + ".png");
    }
}
