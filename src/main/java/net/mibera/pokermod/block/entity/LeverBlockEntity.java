/*
 * Gives the lever block a GeckoLib animation that plays only on demand. The single controller's
 * handler always stops, so the model stays still until triggerSpin fires the registered one-shot
 * animation by name. Each instance owns its animation cache and returns it to GeckoLib through
 * getAnimatableInstanceCache.
 */
package net.mibera.pokermod.block.entity;

import net.mibera.pokermod.block.ModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class LeverBlockEntity extends BlockEntity implements GeoBlockEntity {
    /**
     * Created from this instance so animation state is tracked per placed lever.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Static and shared; names the "misc.idle" animation from the block's animation data.
     */
    private static final RawAnimation SPIN_ANIM = RawAnimation.begin().thenPlay("misc.idle");

    public LeverBlockEntity(BlockPos pos, BlockState blockState) {
        // Uses the LEVER registered type, which must be registered before this constructor runs.
        super(ModBlockEntities.LEVER.get(), pos, blockState);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The handler returns STOP every tick, so the only thing this controller plays is
        // "spin_anim" after it is triggered.
        controllers.add(
                new AnimationController<>(this, "wheel_controller", state -> PlayState.STOP)
                        .triggerableAnim("spin_anim", SPIN_ANIM)
        );
    }

    /**
     * Looks up the controller and animation by the exact ids registered above; a mismatch leaves
     * the call with nothing to play.
     */
    public void triggerSpin() {
        triggerAnim("wheel_controller", "spin_anim");
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
