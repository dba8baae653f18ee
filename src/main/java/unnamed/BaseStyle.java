package unnamed;

/** A style with three settings that renders into a target. */
public abstract class BaseStyle {
    public final int first;
    public final int second;
    public final int third;

    protected BaseStyle(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public abstract void render(StyleContext context, StyleSource source, StyleTarget target, StyleOptions options, StyleState state);
}
