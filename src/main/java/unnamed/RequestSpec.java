package unnamed;

/** A request: its URL and header. */
public class RequestSpec {
    public final String url;
    public final HeaderSet headers;

    public RequestSpec(String url, HeaderSet headers) {
        this.url = url;
        this.headers = headers;
    }

    /** A builder for the same URL; the header is set on the builder. */
    public RequestSpecBuilder newBuilder() {
        return new RequestSpecBuilder(url);
    }
}
