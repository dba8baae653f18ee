package unnamed;

/** A colour space by its id (0 is sRGB). */
public record ColorSpaceRef(int id) {
}
