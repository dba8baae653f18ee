package unnamed;

/** Reads results that are either a value or a FailureResult. */
public final class Results {
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof FailureResult ? ((FailureResult) result).exception : null;
    }
}
