/*
 * Apache HttpClient request that carries an entity and always reports POST as its method. The
 * string constructor parses through URI.create, which throws IllegalArgumentException on malformed
 * input.
 */
package evlenia;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

import java.net.URI;

public class PostRequest extends HttpEntityEnclosingRequestBase {

    public final static String METHOD = "POST";

    public PostRequest() {
        super();
    }

    public PostRequest(final URI uri) {
        super();
        setURI(uri);
    }

    public PostRequest(final String uri) {
        super();
        setURI(URI.create(uri));
    }

    @Override
    public String getMethod() {
        return METHOD;
    }

}
