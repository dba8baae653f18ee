/*
 * A two-argument callback; composable content receives the composer first and flags second.
 */
package unnamed;

public interface TwoArgFunction {
    Object invoke(Object first, Object second);
}
