package evlenia;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the screen density the ad-measurement code converts view sizes with.
 */
public final class DataInitializer {
    public static float density = 1f;

    public static void init(Context context) {
        if (context != null) density = context.getResources().getDisplayMetrics().density;
    }

    /** A view's place and size in density-independent pixels (OMSDK's view state). */
    public static JSONObject create(int x, int y, int width, int height) {
        JSONObject state = new JSONObject();
        try {
            state.put("x", x / density);
            state.put("y", y / density);
            state.put("width", width / density);
            state.put("height", height / density);
        } catch (JSONException ignored) {
            // the values are plain numbers
        }
        return state;
    }
}
