package evlenia;

import java.util.HashMap;
import java.util.Map;

/** Named values added to the heartbeat report while tracking is allowed (none are set in this copy). */
public final class ExtraParams {
    public static final Map<String, String> params = new HashMap<>();

    public static Map<String, String> getParams() {
        return params;
    }
}
