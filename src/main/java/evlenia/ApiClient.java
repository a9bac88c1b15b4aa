/*
 * Shared client that joins the server base address to paths and writes request bodies. A body is
 * one JSON object of name, token, body, payload and an optional infos array.
 */
package evlenia;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The strategy server: its address (baseUrl, a setting) and the body of a ServerRequest. */
public final class ApiClient {
    public static final ApiClient INSTANCE = new ApiClient();
    public volatile String baseUrl = "";

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public String resolveUrl(String path) {
        // With the default empty baseUrl this returns the path alone.
        return baseUrl + path;
    }

    public void writeRequest(RequestSink sink, String path, String token, String name, String body,
                             List<AdInfo2> infos, JSONObject payload) {
        JSONObject json = new JSONObject();
        try {
            // A null value passed to put leaves that key out of the object.
            json.put("name", name).put("token", token).put("body", body).put("payload", payload);
            if (infos != null) {
                JSONArray array = new JSONArray();
                for (AdInfo2 info : infos) {
                    // Each info goes in as its string form, and a null entry becomes "null".
                    array.put(String.valueOf(info));
                }
                json.put("infos", array);
            }
        } catch (JSONException ignored) {
        }
        // A JSONException is swallowed, so whatever was built before it is still written.
        sink.write(json.toString());
    }
}
