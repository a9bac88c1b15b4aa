/*
 * Runs a subclass's run() on an executor the caller picks, with a JsonHolder for the JSON it reads
 * or writes, then tells whichever listener is set when it finishes.
 */
package evlenia;

import org.json.JSONObject;

import java.util.concurrent.Executor;

/** A JSON job run on a given executor; tells its listener when it has run. */
public abstract class AsyncJsonTask implements Runnable {
    public final JsonHolder holder;
    public ResultListener listener;

    public AsyncJsonTask(JsonHolder holder) {
        this.holder = holder;
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public void executeOn(Executor executor) {
        executor.execute(() -> {
            try {
                run();
            } finally {
                if (listener != null) {
                    listener.onComplete(this);
                }
            }
        });
    }

    public interface ResultListener {
        void onComplete(AsyncJsonTask task);
    }

    public interface JsonHolder {
        JSONObject getJson();

        void setJson(JSONObject json);
    }
}
