/*
 * Builds a focusable PopupWindow around a builder's view, its width capped at a ratio of the
 * screen width, then shows it below an anchor, reports whether it shows, or dismisses it. The
 * builder collects activity, view, cancel flag and ratio, and build hands itself to the
 * constructor, which reads these once, so changing the builder afterwards does not alter a dialog
 * already built.
 */
package evlenia;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup holding a view, shown below an anchor; its width is at most a share of the screen's.
 */
public final class PopupDialog {
    public final PopupWindow popupWindow;

    public PopupDialog(Builder builder) {
        // Screen width in pixels times the ratio, truncated to an int: 1080 pixels at a ratio of
        // 0.8 gives 864.
        int maxWidth = (int) (builder.activity.getResources().getDisplayMetrics().widthPixels * builder.maxWidthRatio);
        popupWindow = new PopupWindow(builder.view, maxWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // With cancelable true, a touch outside the window closes it.
        popupWindow.setOutsideTouchable(builder.cancelable);
        // Colour 0 is fully transparent, so only the given view's own drawing shows.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    public PopupDialog showAsDropDown(View anchor, int xOffset, int yOffset) {
        popupWindow.showAsDropDown(anchor, xOffset, yOffset);
        return this;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static final class Builder {
        public final Activity activity;
        public View view;
        public boolean cancelable = true;
        /**
         * 1.0 makes the popup as wide as the screen; the setter does not clamp the value.
         */
        public float maxWidthRatio = 1.0F;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setMaxWidthRatio(float ratio) {
            this.maxWidthRatio = ratio;
            return this;
        }

        public PopupDialog build() {
            return new PopupDialog(this);
        }
    }
}
