// Stand-in for Minecraft 1.21's PoiTypes (not the real game): finds the registered point of interest of a block state.
package net.minecraft.world.entity.ai.village.poi;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public final class PoiTypes {
    public static Optional<Holder<PoiType>> forState(BlockState state) {
        return ForgeRegistries.POI_TYPES.getValues().stream().filter(type -> type.is(state)).findFirst().map(Holder::direct);
    }
}
