/*
 * Holds a JSONObject and schedules work on it through a SerialTaskQueue. postUpdate, postRemoval
 * and flushPending each wrap this store, plus their arguments, in a task, enqueue it and return at
 * once. The store itself serves as the JsonTask.JsonSource those tasks are given, so the queue's
 * order decides the order in which the work runs.
 */
package evlenia;

import androidx.annotation.VisibleForTesting;

import java.util.HashSet;

import org.json.JSONObject;

public class JsonStore implements JsonTask.JsonSource {
    public JSONObject data;
    public final SerialTaskQueue taskRunner;

    @Override
    @VisibleForTesting
    public JSONObject getJson() {
        return this.data;
    }

    @Override
    @VisibleForTesting
    public void setJson(JSONObject data) {
        this.data = data;
    }

    public JsonStore(SerialTaskQueue taskRunner) {
        this.taskRunner = taskRunner;
    }

    public void postUpdate(JSONObject oldData, HashSet<String> otherUrls, long timeMs) {
        SerialTaskQueue taskRunner = this.taskRunner;
        UpdateTask task = new UpdateTask(this, otherUrls, oldData, timeMs);
        taskRunner.enqueue(task);
    }

    public void postRemoval(JSONObject oldData, HashSet<String> urls, long timeMs) {
        SerialTaskQueue taskRunner = this.taskRunner;
        DispatchTask task = new DispatchTask(this, urls, oldData, timeMs);
        taskRunner.enqueue(task);
    }

    public void flushPending() {
        SerialTaskQueue taskRunner = this.taskRunner;
        ClearCacheTask task = new ClearCacheTask(this);
        taskRunner.enqueue(task);
    }
}
