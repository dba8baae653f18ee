/*
 * A Dimensions value given as a whole number of pixels.
 */
package unnamed;

public final class Pixels extends Dimensions {
    public final int px;

    public Pixels(int px) {
        this.px = px;
    }
}
