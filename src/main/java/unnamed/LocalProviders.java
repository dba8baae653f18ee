package unnamed;

public final class LocalProviders {
    /** Composes content with value provided; its group keeps the value to see if it changed. */
    public static void provide(UiLocal.Value value, ComposableSlot content, UiComposer composer, int flags) {
        composer.startReplaceGroup(-1013453236);
        int invalid = composer.changed(value.value) ? 1 : 0;
        composer.provided.add(value);
        composer.invalidProviders += invalid;
        content.invoke(composer, 0);
        composer.invalidProviders -= invalid;
        composer.provided.remove(composer.provided.size() - 1);
        composer.endReplaceGroup(false);
    }
}
