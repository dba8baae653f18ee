/*
 * Holds four paddings fixed at construction; a changed padding needs a new instance, as
 * ContentPaddingHolder sets one.
 */
package unnamed;

/** Paddings in dp. */
public final class FixedPadding {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public FixedPadding(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
