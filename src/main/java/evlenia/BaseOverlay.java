package evlenia;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import androidx.annotation.NonNull;

import com.google.android.material.internal.ViewUtils;

/**
 * material's ViewOverlayApi14 (package-private in com.google.android.material.internal), the base of GroupOverlay:
 * here it hands on to the framework's own overlay of the host group, which ViewOverlayApi14 backports.
 */
public class BaseOverlay implements DrawableListener {
    public final ViewGroupOverlay overlay;

    public BaseOverlay(Context context, ViewGroup host, View content) {
        overlay = host.getOverlay();
    }

    /** The overlay of the content view that holds {@code view}, or null when it has none. */
    public static BaseOverlay get(View view) {
        ViewGroup contentView = ViewUtils.getContentView(view);
        return contentView == null ? null : new GroupOverlay(contentView.getContext(), contentView, view);
    }

    @Override
    public void add(@NonNull Drawable drawable) {
        overlay.add(drawable);
    }

    @Override
    public void remove(@NonNull Drawable drawable) {
        overlay.remove(drawable);
    }
}
