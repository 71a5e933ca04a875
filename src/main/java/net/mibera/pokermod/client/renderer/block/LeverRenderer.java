/*
 * GeckoLib block renderer for the lever block entity. It draws through the LeverModel it creates
 * at construction.
 */
package net.mibera.pokermod.client.renderer.block;

import net.mibera.pokermod.block.entity.LeverBlockEntity;
import net.mibera.pokermod.client.model.block.LeverModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class LeverRenderer extends GeoBlockRenderer<LeverBlockEntity> {
    public LeverRenderer() {
        super(new LeverModel());
    }
}
