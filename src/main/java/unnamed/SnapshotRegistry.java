package unnamed;

public final class SnapshotRegistry {
    public static final SnapshotHandle GLOBAL = new SnapshotHandle();
}
