package unnamed;

/** Converts an animated value to a float[] vector and back. */
public final class ValueConverter {
    public final OneArgFunction toVector;
    public final OneArgFunction fromVector;

    public ValueConverter(OneArgFunction toVector, OneArgFunction fromVector) {
        this.toVector = toVector;
        this.fromVector = fromVector;
    }
}
