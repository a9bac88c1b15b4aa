package tracking.event.model;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * One logged event waiting for the batched upload (BatchingDispatcher): kept in memory, saved to the
 * app's files as part of a serialized array (AppUtils' cached lists) and sent as its JSON data.
 */
public class TrackEvent implements Serializable {
    public final String name;
    public final long time;
    public final String params;

    public TrackEvent(String name, Bundle bundle) {
        this.name = name;
        this.time = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                try {
                    json.put(key, String.valueOf(bundle.get(key)));
                } catch (JSONException e) {
                }
            }
        }
        this.params = json.toString();
    }

    public JSONObject getData() {
        JSONObject data = new JSONObject();
        try {
            data.put("name", name).put("time", time).put("params", new JSONObject(params));
        } catch (JSONException e) {
        }
        return data;
    }
}
