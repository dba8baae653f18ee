package unnamed;

/** A shape (outline) of a surface. */
public interface ShapeValue {
}
