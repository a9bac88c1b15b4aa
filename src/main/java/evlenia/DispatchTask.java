package evlenia;

import java.util.HashSet;

import org.json.JSONObject;

public class DispatchTask extends JsonBackedEvent {

    public DispatchTask(JsonTask.JsonSource source, HashSet<String > jsonQueue, JSONObject joParams, long runId) {
        super(source, jsonQueue, joParams, runId);
    }

    /**
     * Tell listeners that we have new encoded url(s) to dispatch.
     * @param result results
     */
    public final void dispatchResult(final String result) {
        final ListenerRegistry registry = ListenerRegistry.getInstance();
        if (null == registry)
            return;
        for (Plugin plugin : registry.getAllItems()) {
            if (tags.contains(plugin.getName())) {
                plugin.getReceiver().deliver(result, timestamp);
            }
        }
    }


    /**
     * Called after the task has run.
     * @param result result
     */
    @Override
    public void onPostExecute(Object result) {
        dispatchResult((String) result);
        super.onPostExecute(result);
    }

    @Override
    public String doInBackground(Object... params) {
        return this.json.toString();
    }
}
