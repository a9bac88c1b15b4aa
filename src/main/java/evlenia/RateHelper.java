package evlenia;

import android.content.Context;

import renvavik.PinnableWidgetProvider;

/**
 * Shows the rating prompt when AppManager allows it: check() on each resumed screen while a
 * rating is pending, prompt() when asked directly.
 */
public class RateHelper {
    public void check(Context ctx) {
        if (AppManager.getInstance().pending) prompt(ctx);
    }

    public void prompt(Context ctx) {
        if (!AppManager.getInstance().canPromptRate(ctx)) return;
        AppManager.getInstance().pending = false;
        PinnableWidgetProvider.showRatingDialog(ctx);
    }
}
