package unnamed;

/** UnitValue under the name NotificationDismissReceiver uses. */
public final class ej6 {
    public static final UnitValue a = UnitValue.INSTANCE;
}
