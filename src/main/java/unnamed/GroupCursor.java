package unnamed;

/**
 * A cursor over a slot table of groups in pre-order: sizes[g] counts g and the groups in it, nodes[g]
 * tells whether g holds a node. The cursor is inside group `current` (-1: the top level), which ends at `end`.
 */
public final class GroupCursor {
    private final int[] sizes;
    private final boolean[] nodes;
    public int current;
    public int end;
    private int position;

    public GroupCursor(int[] sizes, boolean[] nodes, int group) {
        this.sizes = sizes;
        this.nodes = nodes;
        current = group;
        end = group + sizes[group];
        position = group + 1;
    }

    public void skipGroup() {
        position = end;
    }

    public boolean isNode(int group) {
        return nodes[group];
    }

    /** Leaves the current group, which must have been read to its end, for its parent. */
    public void endGroup() {
        if (position != end) {
            throw new IllegalStateException("Expected to be at the end of a group");
        }
        int parent = current - 1;
        while (parent >= 0 && parent + sizes[parent] <= current) {
            parent--;
        }
        current = parent;
        end = parent < 0 ? sizes.length : parent + sizes[parent];
    }
}
