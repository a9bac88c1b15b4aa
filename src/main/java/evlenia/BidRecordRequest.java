/*
 * Sends one bid record. The URL comes from ApiClient for the given action, and the body is a JSON
 * object with the key under "key" and the bid object under "bid".
 */
package evlenia;

import org.json.JSONException;
import org.json.JSONObject;

/** Uploads one bid record (the won bid of a unit) to the strategy server. */
public class BidRecordRequest extends BaseRequest {
    public final String action;
    public final String key;
    public final JSONObject bidJson;

    public BidRecordRequest(String action, String key, JSONObject bidJson) {
        this.action = action;
        this.key = key;
        this.bidJson = bidJson;
    }

    @Override
    public String getUrl() {
        return ApiClient.getInstance().resolveUrl(action);
    }

    @Override
    public void writeTo(RequestSink sink) {
        JSONObject body = new JSONObject();
        // put declares JSONException, and the body is written whether or not it is thrown.
        try {
            body.put("key", key).put("bid", bidJson);
        } catch (JSONException ignored) {
        }
        sink.write(body.toString());
    }
}
