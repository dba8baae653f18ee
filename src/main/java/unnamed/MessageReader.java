package unnamed;

/** The schema of one message type, handed in by the caller: makes, fills and completes messages. */
public interface MessageReader {
    Object newMessage();

    void mergeFrom(Object message, byte[] data, int pos, int end, ParseState ctx) throws InvalidProtocolException;

    void complete(Object message);
}
