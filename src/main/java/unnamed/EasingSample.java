package unnamed;

/** An easing curve's value and velocity at one input. */
public final class EasingSample {
    public final float value;
    public final float velocity;

    public EasingSample(float value, float velocity) {
        this.value = value;
        this.velocity = velocity;
    }
}
