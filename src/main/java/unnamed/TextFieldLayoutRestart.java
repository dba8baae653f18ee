package unnamed;

/** Re-runs TextFieldLayout with the captured arguments. */
public final class TextFieldLayoutRestart implements TwoArgFunction {
    final CharSequence value;
    final ComposableSlot label;
    final SlotContent prefix;
    final LabelContent suffix;
    final ComposableSlot supportingText;
    final ComposableSlot leadingIcon;
    final ComposableSlot trailingIcon;
    final boolean isError;
    final boolean enabled;
    final InputInteractions interactions;
    final ContentPadding padding;
    final TextFieldShape colors;
    final ComposableSlot container;
    final int changed;
    final int changed1;

    public TextFieldLayoutRestart(CharSequence value, ComposableSlot label, SlotContent prefix, LabelContent suffix,
            ComposableSlot supportingText, ComposableSlot leadingIcon, ComposableSlot trailingIcon, boolean isError, boolean enabled,
            InputInteractions interactions, ContentPadding padding, TextFieldShape colors, ComposableSlot container, int changed, int changed1) {
        this.value = value;
        this.label = label;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.isError = isError;
        this.enabled = enabled;
        this.interactions = interactions;
        this.padding = padding;
        this.colors = colors;
        this.container = container;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        ProtoUiHelpers.TextFieldLayout(value, label, prefix, suffix, supportingText, leadingIcon, trailingIcon, isError, enabled,
                interactions, padding, colors, container, (UiComposer) composer, ChangedFlags.update(changed | 1), ChangedFlags.update(changed1));
        return UnitValue.INSTANCE;
    }
}
