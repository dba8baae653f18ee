/*
 * Holds a left offset and a height in ints, fixed at construction.
 */
package unnamed;

public final class FabPlacementInfo {
    public final int left;
    public final int height;

    public FabPlacementInfo(int left, int height) {
        this.left = left;
        this.height = height;
    }
}
