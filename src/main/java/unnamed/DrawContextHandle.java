package unnamed;

public interface DrawContextHandle {
    /** The packed size of the area drawn on. */
    long size();
}
