package unnamed;

/** Small shared helpers. */
public final class SharedHelpers {
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** The padding on the start side: left in Ltr, right in Rtl. */
    public static float startPadding(InsetsPadding padding, LayoutDir layoutDirection) {
        return layoutDirection == LayoutDir.Ltr ? padding.leftPadding(layoutDirection) : padding.rightPadding(layoutDirection);
    }

    public static float endPadding(InsetsPadding padding, LayoutDir layoutDirection) {
        return layoutDirection == LayoutDir.Ltr ? padding.rightPadding(layoutDirection) : padding.leftPadding(layoutDirection);
    }
}
