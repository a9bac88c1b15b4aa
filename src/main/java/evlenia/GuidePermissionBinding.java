/*
 * Wraps an inflated layout whose root is a ConstraintLayout holding a LottieAnimationView with id
 * xc. inflate loads the layout and passes the view to bind, which looks that child up and builds
 * the binding.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.peltalio.browser.R;

public final class GuidePermissionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LottieAnimationView lottieGuidePermission;

    public GuidePermissionBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView lottieAnimationView) {
        this.rootView = rootView;
        this.lottieGuidePermission = lottieAnimationView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static GuidePermissionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static GuidePermissionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching and then adds the view itself when attachToParent is true, so
        // viewGroup must be non-null in that case.
        View view = layoutInflater.inflate(R.layout.u, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static GuidePermissionBinding bind(@NonNull View view) {
        // A missing child throws NullPointerException whose message joins a decoded prefix with
        // the id's resource name; the root is cast to ConstraintLayout, which fails for any other
        // root type.
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.xc);
        if (lottieAnimationView != null) {
            return new GuidePermissionBinding((ConstraintLayout) view, lottieAnimationView);
        }
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(view.getResources().getResourceName(R.id.xc)));
    }
}
