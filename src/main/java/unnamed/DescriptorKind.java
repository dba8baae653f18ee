package unnamed;

/** The kind of a serial descriptor (class, list, map, ...); kinds are compared by identity. */
public class DescriptorKind {
    /** Lays out a text field: composes its parts (those given) in argument order. */
    public static void layoutTextField(ComposableSlot textField, ComposableSlot label, ComposableSlot placeholder,
            ComposableSlot leading, ComposableSlot trailing, ComposableSlot prefix, ComposableSlot suffix, boolean singleLine,
            SlotContent modifier, ProgressProvider labelProgress, ComposableSlot container, ComposableSlot supporting,
            ContentPadding padding, UiComposer composer, int changed, int changed1) {
        for (ComposableSlot part : new ComposableSlot[] {textField, label, placeholder, leading, trailing, prefix, suffix, container, supporting}) {
            if (part != null) {
                part.invoke(composer, 0);
            }
        }
    }
}
