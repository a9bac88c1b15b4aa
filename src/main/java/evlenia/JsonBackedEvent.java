/*
 * Abstract task that adds a tag set, a JSON payload and a timestamp to the source handed to the
 * parent; all are fixed at construction.
 */
package evlenia;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class JsonBackedEvent extends JsonTask {
    public final HashSet<String> tags;
    public final JSONObject json;
    public final long timestamp;

    public JsonBackedEvent(JsonTask.JsonSource source, HashSet<String> tags, JSONObject json, long timestamp) {
        super(source);
        // The tags are copied into a new set, so later changes to the caller's set do not reach
        // this event.
        this.tags = new HashSet<>(tags);
        this.json = json;
        this.timestamp = timestamp;
    }
}
