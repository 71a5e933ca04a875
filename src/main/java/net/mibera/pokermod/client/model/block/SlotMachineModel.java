/*
 * GeckoLib model for the slot machine block entity. Its resource paths are derived from the
 * "slot_machine" name, and it is always drawn translucent.
 */
package net.mibera.pokermod.client.model.block;

import net.mibera.pokermod.block.entity.SlotMachineBlockEntity;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;

public class SlotMachineModel extends DefaultedBlockGeoModel<SlotMachineBlockEntity> {
    public SlotMachineModel() {
        super(ResourceLocation.fromNamespaceAndPath("pokermod", "slot_machine"));
    }

    @Override
    public RenderType getRenderType(SlotMachineBlockEntity animatable, ResourceLocation texture) {
        // The texture argument is ignored in favour of getTextureResource, so one override there
        // controls both the texture and the render type.
        return RenderType.entityTranslucent(getTextureResource(animatable));
    }
}
