/*
 * Tells which WebRTC captures are active. BrowserController starts the call service when hasAny is
 * true and stops it when neither capture runs.
 */
package unnamed;

/** Which WebRTC captures run: microphone and/or camera. */
public final class CaptureTypes {
    public final boolean microphone;
    public final boolean camera;

    public CaptureTypes(boolean microphone, boolean camera) {
        this.microphone = microphone;
        this.camera = camera;
    }

    public boolean hasAny() {
        return microphone || camera;
    }

    @Override
    public String toString() {
        return "CaptureTypes(microphone=" + microphone + ", camera=" + camera + ")";
    }
}
