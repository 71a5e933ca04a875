/*
 * Gives the right slot block a GeckoLib animation that plays only on request. Its one controller
 * has a handler that always stops, so the model is still until triggerSpin fires the registered
 * one-shot animation by name. GeckoLib reads this instance's own cache through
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

public class RightSlotBlockEntity extends BlockEntity implements GeoBlockEntity {
    /**
     * Created from this instance, so animation state belongs to each placed block.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Static and shared by all instances; selects the "misc.idle" animation from the block's
     * animation data.
     */
    private static final RawAnimation SPIN_ANIM = RawAnimation.begin().thenPlay("misc.idle");

    public RightSlotBlockEntity(BlockPos pos, BlockState blockState) {
        // Uses the RIGHT_SLOT registered type; that entry has to be registered before any instance
        // is made.
        super(ModBlockEntities.RIGHT_SLOT.get(), pos, blockState);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The STOP handler keeps the controller idle; "spin_anim" plays once, only when triggered
        // by name.
        controllers.add(
                new AnimationController<>(this, "wheel_controller", state -> PlayState.STOP)
                        .triggerableAnim("spin_anim", SPIN_ANIM)
        );
    }

    /**
     * Uses the same controller and animation ids as registerControllers; if they differ, nothing
     * plays.
     */
    public void triggerSpin() {
        triggerAnim("wheel_controller", "spin_anim");
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
