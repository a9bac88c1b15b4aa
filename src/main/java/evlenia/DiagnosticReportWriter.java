/*
 * Turns a Bundle into a flat JSON object of strings for BaseRequest. getUrl returns the URL given
 * to the constructor, and writeTo writes the JSON text to the sink.
 */
package evlenia;

import android.os.Bundle;

import java.io.IOException;

import org.json.JSONObject;

/** The heartbeat report: the report bundle's values as one JSON object, posted to the collector. */
public class DiagnosticReportWriter extends BaseRequest {
    public final String url;
    public final Bundle extras;

    public DiagnosticReportWriter(String url, Bundle extras) {
        this.url = url;
        this.extras = extras;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void writeTo(RequestSink sink) throws IOException {
        JSONObject json = new JSONObject();
        try {
            for (String key : extras.keySet()) {
                // String.valueOf turns every value into text, including nested bundles and null,
                // so a null value is sent as the string "null".
                json.put(key, String.valueOf(extras.get(key)));
            }
        } catch (org.json.JSONException e) {
            // A JSONException is wrapped, so callers of writeTo only have to handle IOException.
            throw new IOException(e);
        }
        sink.write(json.toString());
    }
}
