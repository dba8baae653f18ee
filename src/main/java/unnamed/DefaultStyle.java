/*
 * A BaseStyle built from three ints whose render ignores every argument except target and only
 * calls target.apply(); DEFAULT is one shared (0, 0, 3) instance.
 */
package unnamed;

public final class DefaultStyle extends BaseStyle {
    public static final DefaultStyle DEFAULT = new DefaultStyle(0, 0, 3);

    public DefaultStyle(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public final void render(StyleContext context, StyleSource source, StyleTarget target, StyleOptions options, StyleState state) {
        target.apply();
    }
}
