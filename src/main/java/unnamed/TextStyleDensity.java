package unnamed;

/** The layout context a text style is resolved in; compared by identity. */
public class TextStyleDensity {
}
