/*
 * GeckoLib block renderer for the left reel block entity. It draws through the LeftSlotModel it
 * builds in its constructor.
 */
package net.mibera.pokermod.client.renderer.block;

import net.mibera.pokermod.block.entity.LeftSlotBlockEntity;
import net.mibera.pokermod.client.model.block.LeftSlotModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class LeftSlotRenderer extends GeoBlockRenderer<LeftSlotBlockEntity> {
    public LeftSlotRenderer() {
        super(new LeftSlotModel());
    }
}
