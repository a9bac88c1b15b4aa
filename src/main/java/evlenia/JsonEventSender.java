/*
 * Holds a JSONObject exposed through getJson and setJson, and hands work to a SerialExecutor2.
 * Each queue method wraps this sender and its arguments in a task and submits it, and flush
 * submits a FlushTask.
 */
package evlenia;

import androidx.annotation.VisibleForTesting;

import java.util.HashSet;

import org.json.JSONObject;

public class JsonEventSender implements AsyncJsonTask.JsonHolder {
    public JSONObject json;
    public final SerialExecutor2 dispatcher;

    public JsonEventSender(SerialExecutor2 serialExecutor2) {
        this.dispatcher = serialExecutor2;
    }

    @Override
    @VisibleForTesting
    public JSONObject getJson() {
        return this.json;
    }

    @Override
    @VisibleForTesting
    public void setJson(final JSONObject json) {
        this.json = json;
    }

    /**
     * The json argument goes to the task, not into the json field.
     */
    public void queueUpdate(final JSONObject json, final HashSet<String> set, final long n) {
        dispatcher.execute(new UpdateTask(this, set, json, n));
    }

    public void queueDelayed(final JSONObject json, final HashSet<String> set, final long n) {
        dispatcher.execute(new DelayedUpdateTask(this, set, json, n));
    }

    public void flush() {
        dispatcher.execute(new FlushTask(this));
    }
}
