package unnamed;

/** The scaffold's content padding holder (another name of ContentPaddingHolder). */
public final class ScaffoldPaddingHolder extends ContentPaddingHolder {
}
