package unnamed;

/** Follows how deep the applier is in the node tree. */
public final class NodeTracker {
    public int depth;

    public void moveUp() {
        depth--;
    }
}
