package unnamed;

/**
 * Composable content that runs its block in a restart group of its own key, so the group's scope
 * can re-run it. The block is a TwoArgFunction (composer, flags) or a ContentLambda.
 */
public final class RestartableLambda implements ComposableSlot, ContentLambda {
    private final int key;
    Object block;

    public RestartableLambda(int key, Object block, boolean tracked) {
        this.key = key;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        UiComposer c = (UiComposer) composer;
        c.startRestartGroup(key);
        ((TwoArgFunction) block).invoke(c, flags);
        c.endRestartGroup().restartBlock = (comp, f) -> invoke(comp, ChangedFlags.update((Integer) flags | 1));
        return UnitValue.INSTANCE;
    }

    @Override
    public Object invoke(Object value, Object composer, Object flags) {
        UiComposer c = (UiComposer) composer;
        c.startRestartGroup(key);
        ((ContentLambda) block).invoke(value, c, flags);
        c.endRestartGroup().restartBlock = (comp, f) -> invoke(value, comp, ChangedFlags.update((Integer) flags | 1));
        return UnitValue.INSTANCE;
    }
}
