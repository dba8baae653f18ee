package unnamed;

/** A JSON codec; its settings name the class discriminator key. */
public class JsonCodec {
    public final Settings settings = new Settings();

    public static class Settings {
        public String discriminatorKey = "type";
    }
}
