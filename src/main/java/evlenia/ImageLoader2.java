/*
 * Wraps Glide loads into an ImageView, and every overload ends in the five-argument load. That
 * load sets the placeholder as both placeholder and error image unless it is -1, and adds a
 * RoundedCorners transform only for a positive radius.
 */
package evlenia;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/** Loads list images through Glide: a placeholder id (or -1 for none) and corner radius in px. */
public final class ImageLoader2 {
    public static void load(Context context, String url, ImageView view) {
        load(context, url, view, -1, 0);
    }

    public static void load(Context context, String url, ImageView view, int placeholder, int radius) {
        RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(context).load(url);
        if (placeholder != -1) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        (radius > 0 ? request.transform(new RoundedCorners(radius)) : request).into(view);
    }

    public static void loadRounded(Context context, String url, ImageView view, int placeholder, int radius) {
        load(context, url, view, placeholder, radius);
    }

    /**
     * Same as load with radius 0, so no corners are rounded.
     */
    public static void InSandBox(Context context, String url, ImageView view, int placeholder) {
        load(context, url, view, placeholder, 0);
    }
}
