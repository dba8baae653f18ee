package unnamed;

/** Composable content: invoked with (UiComposer, Integer changed flags), or as a measure policy (ScaffoldMeasurePolicy) with (SubcomposeLayoutScope, ConstraintsValue). */
public interface ComposableSlot extends TwoArgFunction {
}
