package evlenia;

import java.util.HashMap;
import java.util.Map;

/**
 * The request a full-screen ad hands to its network provider: the request id, when it was made and
 * the network's parameters.
 */
public class RequestConfig {
    public final Map<String, Object> params = new HashMap<>();
    public String requestId;
    public long timestamp;
}
