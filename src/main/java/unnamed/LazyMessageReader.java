package unnamed;

/** A schema that parses a message in place and returns the position after it. */
public interface LazyMessageReader extends MessageReader {
    int parseFrom(Object message, byte[] data, int pos, int intVal, int end, ParseState ctx);
}
