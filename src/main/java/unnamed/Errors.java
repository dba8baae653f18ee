package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Throws the errors that the generated code raises. */
public final class Errors {
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
