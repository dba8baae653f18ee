package unnamed;

/** A reference to the value property of a ValueState. */
public final class BoundPropertyReference {
    private final ValueState receiver;

    public BoundPropertyReference(int flags, int arity, Class<?> owner, Object receiver, String name, String signature) {
        this.receiver = (ValueState) receiver;
    }

    public Object get() {
        return receiver.getValue();
    }
}
