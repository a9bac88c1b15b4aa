/*
 * Abstract AsyncJsonTask base that carries a JSON payload, a timestamp and its own copy of the tag
 * set. Later changes to the caller's set don't reach it.
 */
package evlenia;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class JsonRecord extends AsyncJsonTask
{
    public final HashSet<String> tags;
    public final long timestamp;
    public final JSONObject json;

    public JsonRecord(final AsyncJsonTask.JsonHolder jsonHolder, final HashSet<String> sourceTags, final JSONObject json, final long timestamp) {
        super(jsonHolder);
        this.tags = new HashSet<>(sourceTags);
        this.json = json;
        this.timestamp = timestamp;
    }
}
