package unnamed;

/** A composition local: consume gives the innermost provided value, else defaultValue. */
public final class UiLocal {
    /** A value provided for a local. */
    public static final class Value {
        final UiLocal local;
        final Object value;

        Value(UiLocal local, Object value) {
            this.local = local;
            this.value = value;
        }
    }

    final Object defaultValue;

    public UiLocal(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Value withValue(Object value) {
        return new Value(this, value);
    }
}
