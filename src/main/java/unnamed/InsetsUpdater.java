package unnamed;

/** Given the insets that ancestors consumed, gives the panel's insets still to pad (the rest). */
public final class InsetsUpdater implements SingleArgFunction {
    private final InsetsSource insets;

    public InsetsUpdater(int kind, InsetsPadding padding, InsetsSource insets) {
        this.insets = insets;
    }

    @Override
    public Object invoke(Object consumed) {
        return new CombinedInsets(insets, (InsetsSource) consumed, true);
    }
}
