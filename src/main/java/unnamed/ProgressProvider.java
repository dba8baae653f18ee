package unnamed;

/** The label's progress (0 to 1), read through a property reference. */
public final class ProgressProvider implements ValueState {
    private final BoundPropertyReference progress;

    public ProgressProvider(BoundPropertyReference progress) {
        this.progress = progress;
    }

    @Override
    public Object getValue() {
        return progress.get();
    }
}
