package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK (not rebuilt): shared helper of the ad stand-ins: plain placeholders and main-thread callbacks.
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class AdPlaceholder {
    private AdPlaceholder() {}

    /** Runs a network callback on the main thread, as the SDKs do. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The running application, for stand-ins whose SDK call carries no context. */
    public static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** A plain view standing for a banner or native creative. */
    public static TextView view(Context context, String label) {
        TextView v = new TextView(context);
        v.setText(label);
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(0xFF3F51B5);
        v.setMinHeight(120);
        return v;
    }

    /** Shows a full-screen placeholder; a tap or back closes it and runs onClosed. */
    public static Dialog show(Activity activity, String label, Runnable onClosed) {
        Dialog d = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView v = view(activity, label);
        v.setBackgroundColor(0xFF00695C);
        v.setOnClickListener(x -> d.dismiss());
        d.setContentView(v);
        d.setOnDismissListener(x -> { if (onClosed != null) onClosed.run(); });
        d.show();
        return d;
    }
}
