package unnamed;

/** Composable content: invoked with (UiComposer, Integer changed flags). */
public interface ComposableSlot extends TwoArgFunction {
}
