/*
 * Converts a boxed Float into a one-element float array, and back by reading element 0.
 */
package unnamed;

public final class Converters {
    public static final ValueConverter FLOAT = new ValueConverter(v -> new float[] {(Float) v}, v -> ((float[]) v)[0]);
}
