/*
 * Holds a JSONObject that JsonTask code reads and replaces through the JsonSource getter and
 * setter. enqueueReset schedules a ResetTask, given this source, on the SerialTaskQueue passed in
 * at construction.
 */
package evlenia;

import androidx.annotation.VisibleForTesting;

import org.json.JSONObject;

public final class JsonSourceImpl implements JsonTask.JsonSource {
    public JSONObject json;
    public final SerialTaskQueue queue;

    public JsonSourceImpl(SerialTaskQueue queue) {
        this.queue = queue;
    }

    @Override
    @VisibleForTesting
    public final JSONObject getJson() {
        return this.json;
    }

    @Override
    @VisibleForTesting
    public final void setJson(JSONObject json) {
        this.json = json;
    }

    public final void enqueueReset() {
        this.queue.enqueue(new ResetTask(this));
    }
}
