package unnamed;

/** The remembered holder of the label's measured size; no layout engine measures it here. */
public final class SizeHolder {
}
