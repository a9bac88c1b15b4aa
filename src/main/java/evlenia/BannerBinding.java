package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltalio.browser.R;

/** View binding of the weather ad slot in its banner layout (layout native_banner): the frame the ad is placed in. */
public final class BannerBinding implements ViewBinding {
    @NonNull public final FrameLayout container;

    public BannerBinding(@NonNull FrameLayout container) {
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return container;
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.native_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new BannerBinding((FrameLayout) root);
    }
}
