package evlenia;

import org.apache.http.HeaderElement;
import org.apache.http.HeaderIterator;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;

import java.net.URI;
import java.util.HashSet;
import java.util.Set;

/**
 * HTTP OPTIONS request.
 */
public class OptionsRequest extends HttpRequestBase {

    /** HTTP Method. */
    public final static String METHOD = "OPTIONS";

    /**
     * Creates a new HTTP OPTIONS request without a URI.
     */
    public OptionsRequest() {
        super();
    }

    /**
     * Creates a new HTTP OPTIONS request.
     *
     * @param requestURI the URI to send the OPTIONS request to.
     */
    public OptionsRequest(URI requestURI) {
        super();
        setURI(requestURI);
    }

    /**
     * Creates a new HTTP OPTIONS request.
     *
     * @param requestURI the URI to send the OPTIONS request to.
     */
    public OptionsRequest(String requestURI) {
        super();
        setURI(URI.create(requestURI));
    }

    /**
     * Returns the HTTP method this request is set to use.
     *
     * @return always <code>OPTIONS</code>
     */
    @Override
    public String getMethod() {
        return METHOD;
    }

    /**
     * Reads the allowed methods from the "Allow" headers of an OPTIONS response.
     *
     * @return a set of the allowed methods.
     */
    public Set<String> allowedMethods(HttpResponse response) {
        Checks.notNull(response, "HTTP response");
        final HeaderIterator it = response.headerIterator("Allow");
        final Set<String> methods = new HashSet<String>();
        while (it.hasNext()) {
            for (final HeaderElement element : it.nextHeader().getElements()) {
                methods.add(element.getName());
            }
        }
        return methods;
    }
}
