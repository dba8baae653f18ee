/*
 * Combines two inset sources side by side through combine. The public constructor always takes the
 * union, and only the package-private one can set exclude. Left and right pass the layout
 * direction on to both sources, while top and bottom need only density.
 */
package unnamed;

/** The union of two insets (the larger on each side), or with exclude the first less the second. */
public final class CombinedInsets implements InsetsProvider {
    final InsetsSource first;
    final InsetsSource second;
    final boolean exclude;

    public CombinedInsets(InsetsSource first, InsetsSource second) {
        this(first, second, false);
    }

    CombinedInsets(InsetsSource first, InsetsSource second, boolean exclude) {
        this.first = first;
        this.second = second;
        this.exclude = exclude;
    }

    private int combine(int a, int b) {
        // For example, the union of 10 and 24 is 24; with exclude, 10 minus 24 clamps to 0 and 24
        // minus 10 gives 14.
        return exclude ? Math.max(0, a - b) : Math.max(a, b);
    }

    @Override
    public int leftInset(DensityScope density, LayoutDir layoutDirection) {
        return combine(first.leftInset(density, layoutDirection), second.leftInset(density, layoutDirection));
    }

    @Override
    public int rightInset(DensityScope density, LayoutDir layoutDirection) {
        return combine(first.rightInset(density, layoutDirection), second.rightInset(density, layoutDirection));
    }

    @Override
    public int topInset(DensityScope density) {
        return combine(first.topInset(density), second.topInset(density));
    }

    @Override
    public int bottomInset(DensityScope density) {
        return combine(first.bottomInset(density), second.bottomInset(density));
    }
}
