package unnamed;

public final class Defaults {
    public static final String tag = "MappingFlow";
}
