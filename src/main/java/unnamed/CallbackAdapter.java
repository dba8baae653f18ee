package unnamed;

/** Runs a composable effect (composer-style two-argument slot) as a one-argument callback. */
public final class CallbackAdapter implements OneArgFunction {
    private final TwoArgFunction effect;

    /** id: the case number of the generated lambda; this class has one case. */
    public CallbackAdapter(int id, TwoArgFunction effect) {
        this.effect = effect;
    }

    @Override
    public Object invoke(Object arg) {
        return effect.invoke(arg, 0);
    }
}
