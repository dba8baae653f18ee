package unnamed;

/** Hands a page's capture change (CaptureTypes) to its controller. */
public final class ControllerCallback implements OneArgFunction {
    private final BrowserController controller;

    /** kind: the callers' callback number; this class has the one kind. */
    public ControllerCallback(BrowserController controller, int kind) {
        this.controller = controller;
    }

    @Override
    public Object invoke(Object types) {
        controller.onCaptureChanged((CaptureTypes) types);
        return UnitValue.INSTANCE;
    }
}
