/*
 * Binds the ad_splash layout. inflate creates the view tree and looks up the animation view and
 * the ad frame by id, and getRoot returns the root frame.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.peltalio.browser.R;

/**
 * View binding of ad_splash: the splash animation and the frame the native ad goes into.
 */
public final class AdSplashBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LottieAnimationView adContainer;
    public final FrameLayout adFrame;

    public AdSplashBinding(FrameLayout rootView, LottieAnimationView adContainer, FrameLayout adFrame) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.adFrame = adFrame;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static AdSplashBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the caller must add getRoot to its own container. The cast
        // requires the layout's root element to be a FrameLayout.
        View root = inflater.inflate(R.layout.ad_splash, null, false);
        return new AdSplashBinding((FrameLayout) root, root.findViewById(R.id.ad_container), root.findViewById(R.id.ad_frame));
    }
}
