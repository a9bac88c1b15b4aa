/*
 * Wraps the frame inflated from the banner layout. inflate() returns the binding whether or not it
 * attaches the frame to the parent.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltalio.browser.R;

/** View binding of the weather ad slot in its default layout (layout native_banner_default): the frame the ad is placed in. */
public final class DefaultBannerBinding implements ViewBinding {
    @NonNull public final FrameLayout container;

    public DefaultBannerBinding(@NonNull FrameLayout container) {
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return container;
    }

    @NonNull
    public static DefaultBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's layout
        // params. addView then attaches it, so a null parent works only with attachToParent false.
        View root = inflater.inflate(R.layout.native_banner_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DefaultBannerBinding((FrameLayout) root);
    }
}
