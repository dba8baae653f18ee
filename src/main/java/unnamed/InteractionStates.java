package unnamed;

public final class InteractionStates {
    /** A state that reads whether interactions has focus. */
    public static ValueState collectIsFocused(InputInteractions interactions, UiComposer composer, int flags) {
        return () -> interactions.focused;
    }
}
