package unnamed;

/** Resolves font families; compared by identity. */
public class FontResolver {
}
