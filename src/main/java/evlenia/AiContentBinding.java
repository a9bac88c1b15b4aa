/*
 * Gives typed, final references to the views of the R.layout.rurt layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and passes it to bind. bind looks up each id in
 * turn and stops at the first view it cannot find, throwing an exception that names that id. When
 * every lookup succeeds, bind passes the views to the constructor. After bind returns, the
 * instance holds nothing but these references, and none of them ever changes.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.component.gpt.ui.AiContentScrollView;
import com.peltalio.browser.R;

/**
 * As a ViewBinding, getRoot returns the top ConstraintLayout. Every other field holds a view that
 * bind found below that root with ViewBindings.findChildViewById.
 */
public final class AiContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AiContentScrollView contentScroll;
    @NonNull
    public final TextView answerText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView sourceText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ImageView headerIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ImageView copyIcon;
    @NonNull
    public final ImageView refreshIcon;
    @NonNull
    public final ImageView saveIcon;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final ImageView closeIcon;
    /**
     * Typed as a plain View, so bind takes whatever widget sits at this id without a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout inputLayout;
    @NonNull
    public final ConstraintLayout shareLayout;
    @NonNull
    public final ConstraintLayout actionLayout;
    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * The parameters come in a different order from the field declarations, and bind passes its
     * arguments by position in this parameter order. When you add or move a view, change the
     * signature and the bind call together. Many parameters share a type, so swapping two of them
     * still compiles but binds the wrong widget.
     */
    public AiContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
                            @NonNull TextView subtitleText, @NonNull ConstraintLayout headerLayout,
                            @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout inputLayout,
                            @NonNull ConstraintLayout shareLayout, @NonNull ConstraintLayout actionLayout,
                            @NonNull ImageView headerIcon, @NonNull ImageView shareIcon,
                            @NonNull ImageView copyIcon, @NonNull ImageView refreshIcon, @NonNull ImageView saveIcon,
                            @NonNull ImageView menuIcon, @NonNull ImageView closeIcon,
                            @NonNull View divider, @NonNull LottieAnimationView loadingAnimation,
                            @NonNull AiContentScrollView contentScroll, @NonNull ConstraintLayout footerLayout,
                            @NonNull TextView hintText, @NonNull TextView answerText,
                            @NonNull TextView footerText, @NonNull TextView sourceText, @NonNull TextView timeText) {
        this.root = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.inputLayout = inputLayout;
        this.shareLayout = shareLayout;
        this.actionLayout = actionLayout;
        this.headerIcon = headerIcon;
        this.shareIcon = shareIcon;
        this.copyIcon = copyIcon;
        this.refreshIcon = refreshIcon;
        this.saveIcon = saveIcon;
        this.menuIcon = menuIcon;
        this.closeIcon = closeIcon;
        this.divider = divider;
        this.loadingAnimation = loadingAnimation;
        this.contentScroll = contentScroll;
        this.footerLayout = footerLayout;
        this.hintText = hintText;
        this.answerText = answerText;
        this.footerText = footerText;
        this.sourceText = sourceText;
        this.timeText = timeText;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout; it returns the same object
     * stored in root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AiContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the root gets no LayoutParams from a container
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent, when given, only supplies LayoutParams,
        // and the inflater returns the layout's own root instead of the parent, which is the view
        // bind needs.
        View root = inflater.inflate(R.layout.rurt, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiContentBinding bind(@NonNull View rootView) {

        // id is declared outside the labeled block so the throw below can still read it. Each step
        // sets id before searching, so after a break id holds the id of the lookup that failed.
        int id;
        // A break out of missingId skips the return and falls through to the throw. Example: if
        // R.id.bbo and R.id.sbrr are found but R.id.btroobuor returns null, id still equals
        // R.id.btroobuor and the message ends with that resource's name.
        missingId: {
            id = R.id.bbo;
            // The cast runs before the null check. A view of the wrong type at this id throws
            // ClassCastException, not the NullPointerException at the end of the method.
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.sbrr;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.btroobuor;
            ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.rorrro;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.roos;
            ConstraintLayout inputLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.wsbeer;
            ConstraintLayout shareLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.oour;
            ConstraintLayout actionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.boerbowo;
            ImageView headerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (headerIcon == null) {
                break missingId;
            }

            id = R.id.rttbr;
            ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.srtoborwb;
            ImageView copyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (copyIcon == null) {
                break missingId;
            }

            id = R.id.wbtbbwbur;
            ImageView refreshIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (refreshIcon == null) {
                break missingId;
            }

            id = R.id.srrrss;
            ImageView saveIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (saveIcon == null) {
                break missingId;
            }

            id = R.id.sre;
            ImageView menuIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break missingId;
            }

            id = R.id.ssbowre;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.rroobrb;
            // This lookup has no cast, matching the plain View type of the divider field.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.ubssubb;
            LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimation == null) {
                break missingId;
            }

            id = R.id.trbr;
            AiContentScrollView contentScroll = (AiContentScrollView) ViewBindings.findChildViewById(rootView, id);
            if (contentScroll == null) {
                break missingId;
            }

            id = R.id.roswr;
            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.roobob;
            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.bweooobor;
            TextView answerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (answerText == null) {
                break missingId;
            }

            id = R.id.suoorouu;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.rrurrswb;
            TextView sourceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sourceText == null) {
                break missingId;
            }

            id = R.id.sobrro;
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // Reached only when all lookups returned non-null. The cast requires the layout root
            // to be a ConstraintLayout.
            return new AiContentBinding((ConstraintLayout) rootView, titleText, subtitleText, headerLayout,
                    contentLayout, inputLayout, shareLayout, actionLayout, headerIcon, shareIcon, copyIcon,
                    refreshIcon, saveIcon, menuIcon, closeIcon, divider, loadingAnimation, contentScroll,
                    footerLayout, hintText, answerText, footerText, sourceText, timeText);
        }
        // getResourceName turns the numeric id of the first missing view into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
