/*
 * Message severities, each with a display label and a packed color built from an ARGB value;
 * WARNING, ERROR and TIP pass the same value, and NONE uses the shared default color.
 */
package unnamed;

public enum MessageLevel {
    DEBUG("DEBUG", ColorUtil.fromArgb(4280391411L)),
    INFO("INFO", ColorUtil.fromArgb(4283215696L)),
    WARNING("WARNING", ColorUtil.fromArgb(4294198070L)),
    ERROR("ERROR", ColorUtil.fromArgb(4294198070L)),
    TIP("TIP", ColorUtil.fromArgb(4294198070L)),
    NONE("NONE", ColorConstants.DEFAULT_COLOR);

    public final String label;
    public final long color;

    private MessageLevel(String label, long color) {
        this.label = label;
        this.color = color;
    }
}
