package unnamed;

/** Holds an instance made when the holding class is first used. */
public final class LazyHolder {
    public final Object instance;

    public LazyHolder(Object instance) {
        this.instance = instance;
    }
}
