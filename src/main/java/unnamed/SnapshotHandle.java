package unnamed;

/** A snapshot of state; this project keeps only the global one. */
public final class SnapshotHandle {
}
