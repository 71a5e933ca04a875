// Stand-in for GeckoLib 4.5's AnimationController (not the real library): keeps the animation it was triggered to play.
package software.bernie.geckolib.animation;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
    private final T animatable;
    private final String name;
    private final AnimationStateHandler<T> stateHandler;
    private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    private RawAnimation currentRawAnimation;

    public AnimationController(T animatable, String name, AnimationStateHandler<T> stateHandler) {
        this.animatable = animatable;
        this.name = name;
        this.stateHandler = stateHandler;
    }

    public String getName() {
        return name;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    public boolean tryTriggerAnimation(String animName) {
        RawAnimation animation = triggerableAnimations.get(animName);
        if (animation == null) {
            return false;
        }
        // Stays current for good: this stub never ends or clears a triggered animation, while
        // GeckoLib drops it once it finishes, so later frames keep reporting it.
        currentRawAnimation = animation;
        return true;
    }

    public RawAnimation getCurrentRawAnimation() {
        return currentRawAnimation;
    }

    /** Asks the handler what plays this frame; a triggered animation plays whatever it answers. */
    public PlayState process() {
        PlayState state = stateHandler.handle(new AnimationState<>(animatable));
        return currentRawAnimation != null ? PlayState.CONTINUE : state;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
