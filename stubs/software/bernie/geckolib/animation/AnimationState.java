// Stand-in for GeckoLib 4.5's AnimationState (not the real library).
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationState<T extends GeoAnimatable> {
    private final T animatable;

    public AnimationState(T animatable) {
        this.animatable = animatable;
    }
}
