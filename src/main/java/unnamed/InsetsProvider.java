package unnamed;

/** Window insets that content is kept clear of. */
public interface InsetsProvider extends InsetsSource {
}
