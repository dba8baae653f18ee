package unnamed;

/** An AMF value with its type marker. */
public class AmfPacket {
    public final int type;
    public final Object value;

    public AmfPacket(int type, Object value) {
        this.type = type;
        this.value = value;
    }
}
