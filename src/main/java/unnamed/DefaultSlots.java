package unnamed;

/** Slots that compose nothing. */
public final class DefaultSlots {
    public static final ComposableSlot EMPTY_CONTENT = (composer, flags) -> UnitValue.INSTANCE;
}
