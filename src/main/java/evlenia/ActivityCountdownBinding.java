/*
 * Binds the countdown layout, whose root must be a FrameLayout holding the two views found by id.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.peltalio.browser.R;

/**
 * View binding of activity_countdown: the count-down text and the close button.
 */
public final class ActivityCountdownBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView countdownText;
    public final ImageView closeButton;

    /**
     * Takes the views already found, so it can also wrap views that were looked up elsewhere.
     */
    public ActivityCountdownBinding(FrameLayout rootView, TextView countdownText, ImageView closeButton) {
        this.rootView = rootView;
        this.countdownText = countdownText;
        this.closeButton = closeButton;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityCountdownBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_countdown, null, false);
        // The lookups run on the freshly inflated root before it has a parent; a missing id passes
        // null to the constructor.
        return new ActivityCountdownBinding((FrameLayout) root, root.findViewById(R.id.countdown_text), root.findViewById(R.id.close_button));
    }
}
