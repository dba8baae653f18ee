package unnamed;

/** A solid brush of one colour (packed 64-bit colour form). */
public final class BrushSpec {
    public final long color;

    public BrushSpec(long color) {
        this.color = color;
    }
}
