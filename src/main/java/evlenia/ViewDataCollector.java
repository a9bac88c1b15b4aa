/*
 * Reads a view's data as JSON, either directly or by filling a given object and reporting to a
 * callback.
 */
package evlenia;

import android.view.View;

import org.json.JSONObject;

public interface ViewDataCollector {

    interface DataCallback {
        void onDataCollected(View view, ViewDataCollector dataCollector, JSONObject dataObj);
    }

    JSONObject getViewData(View view);
    void collectViewData(View view, JSONObject dataObj, DataCallback callback, boolean isTouch);

}
