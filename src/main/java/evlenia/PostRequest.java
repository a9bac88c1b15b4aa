package evlenia;

import java.net.URI;

public class PostRequest extends RequestBase {

    public final static String METHOD = "POST";

    public PostRequest() {
        super();
    }

    public PostRequest(final URI uri) {
        super();
        setUri(uri);
    }

    public PostRequest(final String uri) {
        super();
        setUri(URI.create(uri));
    }

    @Override
    public String getMethod() {
        return METHOD;
    }

}
