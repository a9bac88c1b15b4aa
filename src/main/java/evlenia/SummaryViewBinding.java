/*
 * Holds the children of the summary card, each found by id under a given root. inflate creates the
 * ai_video_summary layout and passes its root to the constructor, which does every lookup itself.
 * The root may be any View type, since it is neither cast nor checked.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.component.gpt.ui.AiContentScrollView;
import com.peltalio.browser.R;

/** View binding of the AI video summary card (layout ai_video_summary). */
public final class SummaryViewBinding implements ViewBinding {
    @NonNull public final View rootView;
    @NonNull public final View idleContainer;
    @NonNull public final TextView statusText;
    @NonNull public final View summaryButton;
    @NonNull public final View rewardContainer;
    @NonNull public final View rewardHint;
    @NonNull public final View loadingContainer;
    @NonNull public final LottieAnimationView loadingAnimation;
    @NonNull public final View cancelButton;
    @NonNull public final View failedContainer;
    @NonNull public final View retryView;
    @NonNull public final View successContainer;
    @NonNull public final AiContentScrollView scrollView;
    @NonNull public final TextView summaryText;
    @NonNull public final ImageView expandIcon;
    @NonNull public final View closeButton;

    /**
     * Taking only a root lets a caller bind a view it inflated or obtained elsewhere. findViewById
     * searches the root and its whole subtree for each id.
     */
    public SummaryViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // Each lookup stands alone, so their order does not matter. Adding a child needs one field
        // and one line here.
        idleContainer = rootView.findViewById(R.id.summary_idle);
        statusText = rootView.findViewById(R.id.summary_status);
        summaryButton = rootView.findViewById(R.id.summary_start);
        rewardContainer = rootView.findViewById(R.id.summary_reward);
        rewardHint = rootView.findViewById(R.id.summary_reward_hint);
        loadingContainer = rootView.findViewById(R.id.summary_loading);
        loadingAnimation = rootView.findViewById(R.id.summary_loading_animation);
        cancelButton = rootView.findViewById(R.id.summary_cancel);
        failedContainer = rootView.findViewById(R.id.summary_failed);
        retryView = rootView.findViewById(R.id.summary_retry);
        successContainer = rootView.findViewById(R.id.summary_success);
        scrollView = rootView.findViewById(R.id.summary_scroll);
        summaryText = rootView.findViewById(R.id.summary_text);
        expandIcon = rootView.findViewById(R.id.summary_expand);
        closeButton = rootView.findViewById(R.id.summary_close);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SummaryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the root afterwards keeps parent's layout
        // params while leaving attachment to the flag. parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.ai_video_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The inflated root goes straight to the constructor, which performs the lookups.
        return new SummaryViewBinding(root);
    }
}
