package unnamed;

/** Builds a RequestSpec for a URL with the header pair set here. */
public class RequestSpecBuilder {
    private final String url;
    public ValuePair headerPair;

    public RequestSpecBuilder(String url) {
        this.url = url;
    }

    public RequestSpec build() {
        return new RequestSpec(url, headerPair);
    }
}
