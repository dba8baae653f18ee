package unnamed;

/** Composes the scaffold's content, in a box, with the padding that the scaffold published. */
public final class PaddedContentSlot implements ComposableSlot {
    final RestartableLambda content;
    final ScaffoldPaddingHolder paddings;

    public PaddedContentSlot(RestartableLambda content, ScaffoldPaddingHolder paddings) {
        this.content = content;
        this.paddings = paddings;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        SlotWrapper.box((UiComposer) composer, (c, f) -> content.invoke(paddings.padding.getValue(), c, f));
        return UnitValue.INSTANCE;
    }
}
