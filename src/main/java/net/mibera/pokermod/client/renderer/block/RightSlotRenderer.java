/*
 * GeckoLib block renderer for the right reel block entity. Each instance draws through its own
 * RightSlotModel.
 */
package net.mibera.pokermod.client.renderer.block;

import net.mibera.pokermod.block.entity.RightSlotBlockEntity;
import net.mibera.pokermod.client.model.block.RightSlotModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class RightSlotRenderer extends GeoBlockRenderer<RightSlotBlockEntity> {
    public RightSlotRenderer() {
        super(new RightSlotModel());
    }
}
