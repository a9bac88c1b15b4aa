/*
 * Background task that resets its JsonSource by setting the JSON to null, with null as the task
 * result.
 */
package evlenia;

public final class ResetTask extends JsonTask {
    public ResetTask(JsonTask.JsonSource source) {
        super(source);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        source.setJson(null);
        return null;
    }
}
