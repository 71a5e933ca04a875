/*
 * GeckoLib model for the lever block entity. Its geometry and texture paths come from the "lever"
 * name, with no per-block texture choice.
 */
package net.mibera.pokermod.client.model.block;

import net.mibera.pokermod.block.entity.LeverBlockEntity;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;

public class LeverModel extends DefaultedBlockGeoModel<LeverBlockEntity> {
    public LeverModel() {
        super(ResourceLocation.fromNamespaceAndPath("pokermod", "lever"));
    }

    @Override
    public RenderType getRenderType(LeverBlockEntity animatable, ResourceLocation texture) {
        // Ignores the texture passed in and calls getTextureResource again, so overriding that
        // method would also change what is drawn translucent.
        return RenderType.entityTranslucent(getTextureResource(animatable));
    }
}
