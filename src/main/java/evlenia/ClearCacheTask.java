/*
 * Background task that clears its JsonSource by setting the JSON to null, and returns null.
 */
package evlenia;

public class ClearCacheTask  extends JsonTask {

    public ClearCacheTask(JsonTask.JsonSource source) {
        super(source);
    }

    @Override
    public String doInBackground(Object... ps) {
        source.setJson(null);
        return null;
    }

}
