package unnamed;

/** A border of a surface. */
public interface BorderValue {
}
