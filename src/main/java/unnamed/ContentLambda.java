package unnamed;

/** Composable content that takes a value (a scope or padding) before the composer and flags. */
public interface ContentLambda {
    Object invoke(Object value, Object composer, Object flags);
}
