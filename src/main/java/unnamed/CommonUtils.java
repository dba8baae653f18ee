package unnamed;

import java.io.Closeable;
import java.io.IOException;

public final class CommonUtils {
    public static boolean areEqual(Object a, Object b) {
        return SharedHelpers.areEqual(a, b);
    }

    /** Closes closeable; after cause was thrown, a failure to close is kept as suppressed by it. */
    public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }

    /** The remembered transition, moved to target (at once: see FieldTransition). */
    public static FieldTransition updateTransition(Object target, String label, UiComposer composer, int flags) {
        Object transition = composer.rememberedValue();
        if (transition == ComposerDefaults.EMPTY) {
            transition = new FieldTransition();
            composer.updateRememberedValue(transition);
        }
        FieldTransition t = (FieldTransition) transition;
        t.transitionState.currentState = target;
        t.targetState.value = target;
        return t;
    }

    /** The remembered child animation of transition, at its target value. */
    public static TransitionAnim createChildAnimation(FieldTransition transition, Object initialValue, Object targetValue,
            RecomposeSpec spec, ValueConverter converter, UiComposer composer) {
        Object anim = composer.rememberedValue();
        if (anim == ComposerDefaults.EMPTY) {
            anim = new TransitionAnim();
            composer.updateRememberedValue(anim);
        }
        ((TransitionAnim) anim).value = targetValue;
        return (TransitionAnim) anim;
    }
}
