/*
 * Switches the activity's window into and out of immersive fullscreen and watches the system UI
 * visibility. prepare saves the decor view's current visibility flags and installs the change
 * listener. setFullscreen(true) sets the fullscreen window flag and hides the status and
 * navigation bars; setFullscreen(false) clears that flag and restores the saved flags. The
 * fullscreen field, written only by setFullscreen, decides whether a visibility change reaches the
 * listener.
 */
package evlenia;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * Puts the activity's window in and out of fullscreen for a page's fullscreen video, and tells
 * the listener when the system bars come back while fullscreen.
 */
public final class FullscreenHelper {

    public interface FullscreenListener {
        void onFullscreenExit();
    }

    public final Activity activity;
    public FullscreenListener listener;
    public boolean fullscreen;
    public int savedSystemUiVisibility;

    public FullscreenHelper(Activity activity) {
        this.activity = activity;
    }

    public void prepare() {
        View decorView = activity.getWindow().getDecorView();
        // Call prepare before setFullscreen(false), or savedSystemUiVisibility is still 0 and
        // leaving fullscreen clears every visibility flag.
        savedSystemUiVisibility = decorView.getSystemUiVisibility();
        decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
            // Fires only while fullscreen is true and the new visibility lacks
            // SYSTEM_UI_FLAG_FULLSCREEN; the callback itself leaves fullscreen unchanged.
            if (fullscreen && (visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0 && listener != null) {
                listener.onFullscreenExit();
            }
        });
    }

    public void setListener(FullscreenListener listener) {
        this.listener = listener;
    }

    public void setFullscreen(boolean enabled) {
        // Set before the window changes, so a visibility callback raised by these calls already
        // sees the new state.
        fullscreen = enabled;
        View decorView = activity.getWindow().getDecorView();
        if (enabled) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            decorView.setSystemUiVisibility(savedSystemUiVisibility);
        }
    }
}
