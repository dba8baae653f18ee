/*
 * Holds the arguments of one ScaffoldContent.compose call so the call can be replayed later
 * through TwoArgFunction.invoke. Only the composer comes from the caller; every other argument is
 * a stored value, and each call returns UnitValue.INSTANCE.
 */
package unnamed;

public final class ScaffoldContentInvoker implements TwoArgFunction {
    public final ContentLambda sheet;
    public final BorderValue border;
    public final int flags;
    public final ScaffoldStateHolder scaffoldState;
    public final ShapeValue shape;
    public final float elevation;
    public final long background;
    public final long contentColor;

    public ScaffoldContentInvoker(ScaffoldStateHolder state, ShapeValue shape2, float elevation2, BorderValue border2, long background2, long contentColor2, ContentLambda sheet2, int flags2) {
        this.scaffoldState = state;
        this.shape = shape2;
        this.elevation = elevation2;
        this.border = border2;
        this.background = background2;
        this.contentColor = contentColor2;
        this.sheet = sheet2;
        this.flags = flags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is ORed into the stored flags, and the result goes through ChangedFlags.update
        // before compose receives it.
        int updatedFlags = ChangedFlags.update(this.flags | 1);
        ScaffoldContent.compose(this.scaffoldState, this.shape, this.elevation, this.border, this.background, this.contentColor, this.sheet, composer, updatedFlags);
        return UnitValue.INSTANCE;
    }
}
