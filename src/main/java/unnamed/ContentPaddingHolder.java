package unnamed;

/** Holds the content padding that the scaffold publishes on each measure pass. */
public class ContentPaddingHolder {
    public final SettableValue<FixedPadding> padding = new SettableValue<>(new FixedPadding(0, 0, 0, 0));
}
