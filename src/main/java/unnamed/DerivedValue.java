package unnamed;

import java.util.function.Supplier;

/** A state computed from others when read; an equivalent result keeps the old value. */
public final class DerivedValue implements ValueState {
    private final Supplier<Object> calculation;
    private final EqualityPolicy policy;
    private Object value;

    public DerivedValue(Supplier<Object> calculation, EqualityPolicy policy) {
        this.calculation = calculation;
        this.policy = policy;
    }

    @Override
    public Object getValue() {
        Object v = calculation.get();
        if (!policy.equivalent(value, v)) {
            value = v;
        }
        return value;
    }
}
