package unnamed;

/** Read-your-write data that a RywCondition is evaluated against. */
public final class ReadYourWriteData {
}
