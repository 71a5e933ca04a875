/*
 * Gives the middle slot block a GeckoLib animation that runs only when triggered. One controller
 * is registered whose handler always stops, so the model rests until triggerSpin fires the named
 * one-shot animation through it. The per-instance cache created from this entity is what GeckoLib
 * reads back through getAnimatableInstanceCache.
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

public class MiddleSlotBlockEntity extends BlockEntity implements GeoBlockEntity {
    /**
     * Built from this instance so each placed block has separate animation state.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Shared by all instances; points at the "misc.idle" animation in the block's animation data.
     */
    private static final RawAnimation SPIN_ANIM = RawAnimation.begin().thenPlay("misc.idle");

    public MiddleSlotBlockEntity(BlockPos pos, BlockState blockState) {
        // Binds the entity to the MIDDLE_SLOT registered type, which must already be registered.
        super(ModBlockEntities.MIDDLE_SLOT.get(), pos, blockState);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Because the handler returns STOP, the controller idles until triggerAnim starts
        // "spin_anim", which then plays once.
        controllers.add(
                new AnimationController<>(this, "wheel_controller", state -> PlayState.STOP)
                        .triggerableAnim("spin_anim", SPIN_ANIM)
        );
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * The controller and animation ids here have to match those registered in registerControllers
     * for the trigger to play.
     */
    public void triggerSpin() {
        triggerAnim("wheel_controller", "spin_anim");
    }
}
