package unnamed;

/** The marker of an empty slot. */
public final class EmptyMarker {
}
