package evlenia;

import org.apache.http.HttpRequest;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@ThreadingContract(threading = ImmutabilityMode.IMMUTABLE)
public class SafeMethodFilter extends DefaultHttpRequestRetryHandler {

    public final Map<String, Boolean> idempotentMethods = new ConcurrentHashMap<String, Boolean>();

    /**
     * Default constructor, allowing three retries.
     */
    public SafeMethodFilter() {
        this(3, false);
    }

    /**
     * Primary constructor, which takes the maximum number of allowed retries for an actual retry
     * to occur and a flag that is passed on to the base handler.
     *
     * @param maxRetries      the maximum number of retries allowed for an actual retry to occur.
     * @param retryFlag       passed on to the base handler.
     */
    public SafeMethodFilter(int maxRetries, boolean retryFlag) {
        super(maxRetries, retryFlag);
        idempotentMethods.put("GET", Boolean.TRUE); // Idempotent, "safe" for retry.
        idempotentMethods.put("HEAD", Boolean.TRUE); // Idempotent, "safe" for retry.
        idempotentMethods.put("PUT", Boolean.TRUE); // Idempotent, "safe" for retry.
        idempotentMethods.put("DELETE", Boolean.TRUE); // Idempotent, "safe" for retry.
        idempotentMethods.put("OPTIONS", Boolean.TRUE); // Idempotent, "safe" for retry.
        idempotentMethods.put("TRACE", Boolean.TRUE); // Idempotent, "safe" for retry.
    }

    @Override
    public boolean handleAsIdempotent(HttpRequest request) {
        String method = request.getRequestLine().getMethod().toUpperCase(Locale.ROOT);
        Boolean allowed = idempotentMethods.get(method);
        return allowed != null && allowed;
    }
}
