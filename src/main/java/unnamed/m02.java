package unnamed;

/** The one-argument function under the name CustomWebViewContainer uses. */
public interface m02 extends OneArgFunction {
}
