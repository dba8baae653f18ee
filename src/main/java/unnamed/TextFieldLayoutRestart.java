/*
 * Captures every argument of one TextFieldLayout call so the call can be run again later with the
 * same inputs. The constructor only stores the fifteen values. invoke passes them back to
 * ProtoUiHelpers.TextFieldLayout together with the composer it receives. The composer arrives as
 * the first argument and is cast to UiComposer; the second argument is ignored.
 */
package unnamed;

/** Re-runs TextFieldLayout with the captured arguments. */
public final class TextFieldLayoutRestart implements TwoArgFunction {
    final CharSequence value;
    final ComposableSlot innerTextField;
    final SlotContent modifier;
    final LabelContent label;
    final ComposableSlot placeholder;
    final ComposableSlot leadingIcon;
    final ComposableSlot trailingIcon;
    final boolean singleLine;
    final boolean enabled;
    final InputInteractions interactionSource;
    final ContentPadding contentPadding;
    final TextFieldShape colors;
    final ComposableSlot container;
    /**
     * These are the two change-flag words of the captured call, kept as given; invoke sets the low
     * bit of the first word before both go through ChangedFlags.update.
     */
    final int changed;
    final int changed1;

    public TextFieldLayoutRestart(CharSequence value, ComposableSlot innerTextField, SlotContent modifier, LabelContent label,
            ComposableSlot placeholder, ComposableSlot leadingIcon, ComposableSlot trailingIcon, boolean singleLine, boolean enabled,
            InputInteractions interactionSource, ContentPadding contentPadding, TextFieldShape colors, ComposableSlot container, int changed, int changed1) {
        this.value = value;
        this.innerTextField = innerTextField;
        this.modifier = modifier;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.singleLine = singleLine;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.contentPadding = contentPadding;
        this.colors = colors;
        this.container = container;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The flags value passed to invoke is not used; only the stored flag words reach
        // TextFieldLayout, and UnitValue.INSTANCE is returned as the no-value result.
        ProtoUiHelpers.TextFieldLayout(value, innerTextField, modifier, label, placeholder, leadingIcon, trailingIcon, singleLine, enabled,
                interactionSource, contentPadding, colors, container, (UiComposer) composer, ChangedFlags.update(changed | 1), ChangedFlags.update(changed1));
        return UnitValue.INSTANCE;
    }
}
