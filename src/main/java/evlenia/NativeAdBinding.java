/*
 * View binding for a layout whose root is itself a FrameLayout, so both fields refer to the same
 * view.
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

public final class NativeAdBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout nativeAdLayout;

    public NativeAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout nativeAdLayout) {
        this.rootView = rootView;
        this.nativeAdLayout = nativeAdLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that a non-null parent supplies layout params; the view
        // joins the parent only when attachToParent is true.
        final View root = inflater.inflate(R.layout.lf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdBinding bind(@NonNull View rootView) {
        // The explicit check makes a null view fail here instead of producing a binding with null
        // fields.
        if (rootView == null) {
            throw new NullPointerException(TextDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The root doubles as the ad container; the cast throws ClassCastException if the inflated
        // root is not a FrameLayout.
        FrameLayout nativeAdLayout = (FrameLayout) rootView;

        return new NativeAdBinding((FrameLayout) rootView, nativeAdLayout);
    }
}
