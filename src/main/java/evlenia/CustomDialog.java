/*
 * Wraps a platform Dialog around a layout inflated once in the constructor. The chained setters
 * either write straight into that layout (button texts, focus, click listeners, cancelability) or
 * store gravity, width, padding and corner radius, which only take effect when show() runs, so
 * those setters must be called before show(). Each show() builds a new white background with the
 * stored corner radius. Every dismissal, by any route, reports this wrapper to
 * DialogHelper.onDismissed.
 */
package evlenia;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A dialog built from a layout: its buttons' texts, focus, size and shape are set by chained
 * calls, and clicks on the named views go to one listener.
 */
public final class CustomDialog {

    /**
     * Receives the clicked view together with this wrapper, so one listener can tell the buttons
     * apart by id and dismiss the dialog itself.
     */
    public interface ButtonClickListener {
        void onClick(View v, CustomDialog dialog);
    }

    public final Dialog dialog;
    public final View content;
    public int gravity = android.view.Gravity.CENTER;
    public int width = WindowManager.LayoutParams.WRAP_CONTENT;
    public int padding;
    public float cornerRadius;

    public CustomDialog(Context context, int layoutId) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the root's own layout params are dropped; the width and
        // gravity come from the window settings made in show() instead.
        content = LayoutInflater.from(context).inflate(layoutId, null, false);
        dialog.setContentView(content);
        dialog.setOnDismissListener(d -> DialogHelper.onDismissed(this));
    }

    public static CustomDialog create(Context context, int layoutId) {
        return new CustomDialog(context, layoutId);
    }

    public CustomDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public CustomDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    /**
     * The id must name a TextView inside the inflated layout.
     */
    public CustomDialog setButton(int viewId, int textId) {
        ((TextView) content.findViewById(viewId)).setText(textId);
        return this;
    }

    public CustomDialog setFocus(int viewId) {
        content.findViewById(viewId).requestFocus();
        return this;
    }

    /**
     * Converted to pixels at once with the layout's display metrics, e.g. 16 dp on a density-2
     * screen stores 32 px.
     */
    public CustomDialog setPadding(int paddingDp) {
        this.padding = dp(paddingDp);
        return this;
    }

    public CustomDialog setCornerRadius(float radiusDp) {
        this.cornerRadius = dp(radiusDp);
        return this;
    }

    public CustomDialog setOnClickListener(ButtonClickListener listener, int... viewIds) {
        for (int id : viewIds) {
            content.findViewById(id).setOnClickListener(v -> listener.onClick(v, this));
        }
        return this;
    }

    public CustomDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public void setMessage(int viewId, String message) {
        ((TextView) content.findViewById(viewId)).setText(message);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(cornerRadius);
        content.setBackground(background);
        content.setPadding(padding, padding, padding, padding);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // The window's own background is made transparent so that only the rounded content
            // background shows; the height always wraps the content.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(gravity);
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * applyDimension returns a float and the cast truncates it, so 1.5 dp at density 1 gives 1 px.
     */
    public int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                content.getResources().getDisplayMetrics());
    }
}
