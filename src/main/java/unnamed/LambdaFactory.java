/*
 * Keeps one RestartableLambda in the composer's remembered slot: the first composition creates and
 * stores it, and later ones reuse it with the new block.
 */
package unnamed;

public final class LambdaFactory {
    /** The RestartableLambda remembered here, now running block. */
    public static RestartableLambda rememberLambda(int key, Object block, UiComposer composer) {
        Object lambda = composer.rememberedValue();
        // EMPTY means nothing is remembered in this slot yet.
        if (lambda == ComposerDefaults.EMPTY) {
            lambda = new RestartableLambda(key, block, true);
            composer.updateRememberedValue(lambda);
        } else {
            ((RestartableLambda) lambda).block = block;
        }
        return (RestartableLambda) lambda;
    }
}
