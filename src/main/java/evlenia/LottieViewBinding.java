/*
 * Holds a LinearLayout root with one Lottie animation view and two text views, exposed as final
 * fields. The inflate methods inflate the layout and pass the root to bind. bind looks up each
 * child by id in a fixed order and builds the binding only when all three are found; otherwise it
 * throws, naming the first missing id.
 */
package evlenia;

import com.peltalio.browser.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    public LottieViewBinding(@NonNull LinearLayout rootView,
                                     @NonNull LottieAnimationView lottieView, @NonNull TextView titleView,
                                     @NonNull TextView subtitleView) {
        this.rootView = rootView;
        this.lottieView = lottieView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieViewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and attaches by hand afterwards. Passing true
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_lottie_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieViewBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it still holds the id of the view that
        // was not found. For example, if the title is missing, id is R.id.lottie_title and the
        // subtitle is never looked up.
        missingId: {
            id = R.id.lottie_animation;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.lottie_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.lottie_subtitle;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new LottieViewBinding((LinearLayout) rootView, lottieView, titleView,
                    subtitleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is a decoded prefix joined with the resource name of the missing id.
        throw new NullPointerException(StringCodec.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
