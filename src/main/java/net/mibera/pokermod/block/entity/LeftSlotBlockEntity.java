/*
 * Gives a block a GeckoLib animation that plays only when triggered. One controller is registered,
 * and its default handler stops, so the model stays still until triggerSpin fires the named
 * one-shot animation through that controller. The animation cache is created per instance and
 * handed back to GeckoLib through getAnimatableInstanceCache.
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

public class LeftSlotBlockEntity extends BlockEntity implements GeoBlockEntity {
    /**
     * Built from this instance, so each placed block keeps its own animation state.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Shared by all instances; refers to the animation named "misc.idle" in the block's animation
     * data.
     */
    private static final RawAnimation SPIN_ANIM = RawAnimation.begin().thenPlay("misc.idle");

    public LeftSlotBlockEntity(BlockPos pos, BlockState blockState) {
        // Ties this entity to the LEFT_SLOT registered type, so that registry entry must exist
        // before any instance is built.
        super(ModBlockEntities.LEFT_SLOT.get(), pos, blockState);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The state handler always returns STOP, so nothing plays on its own; only the triggerable
        // "spin_anim" runs, and only after triggerAnim.
        controllers.add(
                new AnimationController<>(this, "wheel_controller", state -> PlayState.STOP)
                        .triggerableAnim("spin_anim", SPIN_ANIM)
        );
    }

    /**
     * These ids must match the controller and animation names registered above, or the trigger
     * finds nothing to play.
     */
    public void triggerSpin() {
        triggerAnim("wheel_controller", "spin_anim");
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
