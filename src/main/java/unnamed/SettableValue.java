package unnamed;

/** A value that can be read and replaced. */
public final class SettableValue<T> {
    private T value;

    public SettableValue(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
