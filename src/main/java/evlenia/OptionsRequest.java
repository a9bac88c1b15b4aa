package evlenia;

import java.net.URI;
import java.util.HashSet;
import java.util.Set;

/**
 * HTTP OPTIONS request.
 */
public class OptionsRequest extends BaseHttpRequest {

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
        setUri(requestURI);
    }

    /**
     * Creates a new HTTP OPTIONS request.
     *
     * @param requestURI the URI to send the OPTIONS request to.
     */
    public OptionsRequest(String requestURI) {
        super();
        setUri(URI.create(requestURI));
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
    public Set<String> allowedMethods(ebrosrwos response) {
        Checks.notNull(response, "HTTP response");
        final NodeIterator it = response.errttweo("Allow");
        final Set<String> methods = new HashSet<String>();
        while (it.hasNext()) {
            for (final ParameterizedCall element : it.nextHeader().getElements()) {
                methods.add(element.getName());
            }
        }
        return methods;
    }
}
