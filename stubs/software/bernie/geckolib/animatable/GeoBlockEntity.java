// Stand-in for GeckoLib 4.5's GeoBlockEntity (not the real library). A trigger on the server is sent to
// the same block entity in the client world, where the named controller plays it.
package software.bernie.geckolib.animatable;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface GeoBlockEntity extends GeoAnimatable {
    /**
     * Unlike GeckoLib, which sends a packet to the clients, the server side here calls the client
     * copy directly and at once.
     */
    default void triggerAnim(String controllerName, String animName) {
        BlockEntity blockEntity = (BlockEntity) this;
        Level level = blockEntity.getLevel();
        if (level == null) {
            return;
        }
        if (level.isClientSide) {
            getAnimatableInstanceCache().getManagerForId(0).tryTriggerAnimation(controllerName, animName);
        } else if (level.client != null && level.client.getBlockEntity(blockEntity.getBlockPos()) instanceof GeoBlockEntity clientSide) {
            clientSide.triggerAnim(controllerName, animName);
        }
    }
}
