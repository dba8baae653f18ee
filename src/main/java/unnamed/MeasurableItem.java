package unnamed;

public interface MeasurableItem {
    /** Measures under packed constraints (ConstraintsValue layout). */
    PlacedMeasurement measure(long constraints);
}
