package unnamed;

/** Checks before a cast to a function type. */
public final class TypeChecks {
    /** Throws ClassCastException when fn is set and is not a function of that many arguments. */
    public static void checkArity(int arity, Object fn) {
        if (fn != null && !(arity == 1 && fn instanceof OneArgFunction || arity == 2 && fn instanceof TwoArgFunction)) {
            throw new ClassCastException(fn.getClass().getName() + " cannot be cast to a function of arity " + arity);
        }
    }
}
