package evlenia;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.internal.ViewUtils;

/**
 * material's ViewOverlayApi14 (package-private in com.google.android.material.internal), the base of GroupOverlay:
 * here it hands on to the framework's own overlay of the host group (OverlayWrapper), which ViewOverlayApi14 backports.
 */
public class BaseOverlay extends OverlayWrapper {

    public BaseOverlay(Context context, ViewGroup host, View content) {
        super(host);
    }

    /** The overlay of the content view that holds {@code view}, or null when it has none. */
    public static BaseOverlay get(View view) {
        ViewGroup contentView = ViewUtils.getContentView(view);
        return contentView == null ? null : new GroupOverlay(contentView.getContext(), contentView, view);
    }
}
