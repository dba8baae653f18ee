package unnamed;

import java.util.function.Supplier;

/** Whether a float animation is above zero (something at that alpha shows). */
public final class AnimationThreshold implements Supplier<Object> {
    private final TransitionAnim animation;

    public AnimationThreshold(TransitionAnim animation, int kind) {
        this.animation = animation;
    }

    @Override
    public Object get() {
        return (Float) animation.getValue() > 0f;
    }
}
