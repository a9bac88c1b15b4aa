/*
 * An AsyncTask base that keeps a JsonSource and, once the background work finishes, treats the
 * result as a String and notifies an optional Callback.
 */
package evlenia;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class JsonTask extends AsyncTask {
  public interface Callback {
    public void onComplete();
  }
  public final JsonSource source;
  public Callback callback;
  public JsonTask(JsonSource source) {
    this.source = source;
  }
  @Override
  public void onPostExecute(Object result) {
    // The result must be a String or null, or this cast throws ClassCastException.
    deliver((String) result);
  }
  public void deliver(String result) {
    Callback callback = this.callback;
    // Only completion is signalled; the string is not passed on, and nothing happens when no
    // callback is set.
    if (callback != null) callback.onComplete();
  }
  public final void executeWith(ThreadPoolExecutor exec) {
    // Starts the task with no parameters on the given executor.
    executeOnExecutor(exec);
  }
  public static interface JsonSource {
    public JSONObject getJson();
    public void setJson(JSONObject json);
  }
}
