package unnamed;

/** Slots that compose nothing. */
public final class DefaultSlots {
    public static final ComposableSlot EMPTY_CONTENT = (composer, flags) -> UnitValue.INSTANCE;
    public static final ComposableSlot EMPTY_LEADING = EMPTY_CONTENT;
    public static final ComposableSlot EMPTY_TRAILING = EMPTY_CONTENT;
    public static final ComposableSlot EMPTY_TITLE = EMPTY_CONTENT;
}
