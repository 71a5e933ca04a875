/*
 * GeckoLib block renderer for the middle reel block entity. Each instance draws through its own
 * MiddleSlotModel.
 */
package net.mibera.pokermod.client.renderer.block;

import net.mibera.pokermod.block.entity.MiddleSlotBlockEntity;
import net.mibera.pokermod.client.model.block.MiddleSlotModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class MiddleSlotRenderer extends GeoBlockRenderer<MiddleSlotBlockEntity> {
    public MiddleSlotRenderer() {
        super(new MiddleSlotModel());
    }
}
