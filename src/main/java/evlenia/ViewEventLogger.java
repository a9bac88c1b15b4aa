/*
 * Declares a logger that builds JSON for a view and tracks views against page JSON, reporting
 * through ViewEventCallback, whose lastOne argument marks the final callback.
 */
package evlenia;

import android.view.View;

import org.json.JSONObject;

public interface ViewEventLogger {
  JSONObject createViewJson(View view);

  void trackView(View view,
                 JSONObject pageJson,
                 ViewEventCallback viewEventCallback,
                 boolean ignoreNotTouchable,
                 boolean traceUnSelected);

  interface ViewEventCallback {
    void onViewTracked(View view, ViewEventLogger viewEventLogger, JSONObject pageJson, boolean lastOne);
  }
}
