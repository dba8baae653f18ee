package unnamed;

/** An effect and the targets it applies to. */
public final class EffectHolder {
    private final OneArgFunction effect;
    private final SingleArgFunction applicableTo;

    /** id: the case number of the generated lambda; this class has one case. */
    public EffectHolder(int id, OneArgFunction effect, SingleArgFunction applicableTo) {
        this.effect = effect;
        this.applicableTo = applicableTo;
    }

    /** Runs the effect on target when it applies there; tells whether it ran. */
    public boolean apply(Object target) {
        if (!Boolean.TRUE.equals(applicableTo.invoke(target))) {
            return false;
        }
        effect.invoke(target);
        return true;
    }
}
