package evlenia;

import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

/** The view processor ServiceHolder hands to ZOrderedViewTraverser: a view's bounds on screen, and its children passed on in order. */
public final class ResourceStore implements ViewDataCollector {

    @Override
    public JSONObject getViewData(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return DataInitializer.create(location[0], location[1], view.getWidth(), view.getHeight());
    }

    @Override
    public void collectViewData(View view, JSONObject dataObj, DataCallback callback, boolean isTouch) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                callback.onDataCollected(group.getChildAt(i), this, dataObj);
            }
        }
    }
}
