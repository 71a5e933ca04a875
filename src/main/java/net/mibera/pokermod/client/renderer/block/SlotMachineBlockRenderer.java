/*
 * GeckoLib block renderer for the slot machine block entity. It draws through the SlotMachineModel
 * created in its constructor.
 */
package net.mibera.pokermod.client.renderer.block;

import net.mibera.pokermod.block.entity.SlotMachineBlockEntity;
import net.mibera.pokermod.client.model.block.SlotMachineModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class SlotMachineBlockRenderer extends GeoBlockRenderer<SlotMachineBlockEntity> {
    public SlotMachineBlockRenderer() {
        super(new SlotMachineModel());
    }
}
