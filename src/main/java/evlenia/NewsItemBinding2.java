/*
 * Binds the news_item layout to typed fields. inflate builds the layout and passes its root to
 * bind, which looks up each child by id in a fixed order. Only when every lookup succeeds does
 * bind hand the views, with the root, to the constructor. The first missing id stops the lookups
 * and becomes a NullPointerException naming that id, so a binding that was built never holds a
 * null field. getRoot returns the outer ConstraintLayout that was inflated.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.manage.file.widget.BaseTitle;
import com.manage.file.widget.PageNotifyPermissionGuideView;
import com.peltalio.browser.R;

public final class NewsItemBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ImageView commentIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView timeText;

    /**
     * Bound from R.id.related_news_list; the field name and the id differ, so search by the id
     * when editing the layout.
     */
    @NonNull
    public final RecyclerView relatedRecyclerView;

    /**
     * Not looked up by id: this is the inflated root view itself, cast to ConstraintLayout in
     * bind.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final TextView commentCountText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final TextView likeCountText;

    @NonNull
    public final ImageView logoImage;

    /**
     * Bound from R.id.animation_view; the layout must declare a Lottie view there, or the cast in
     * bind throws ClassCastException.
     */
    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Bound from R.id.title_bar as a BaseTitle; as with every typed field, the view class in the
     * layout must match the cast in bind.
     */
    @NonNull
    public final BaseTitle titleBar;

    @NonNull
    public final ImageView thumbImage;

    /**
     * Kept as a plain View, so any view class under R.id.divider binds without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final CardView cardView;

    /**
     * Bound from R.id.recommend_news_list, not from an id named after this field.
     */
    @NonNull
    public final RecyclerView newsRecyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final PageNotifyPermissionGuideView permissionGuideView;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView sourceText;

    @NonNull
    public final ConstraintLayout middleLayout;

    @NonNull
    public final TextView viewCountText;

    /**
     * The parameter order differs from the field order, and ten parameters are TextViews and six
     * are ImageViews. Swapping two arguments of the same type would still compile and silently
     * bind the wrong view.
     */
    public NewsItemBinding2(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout topLayout,
            @NonNull ConstraintLayout middleLayout, @NonNull ConstraintLayout bottomLayout,
            @NonNull ImageView logoImage, @NonNull LottieAnimationView animationView, @NonNull CardView cardView,
            @NonNull NestedScrollView scrollView, @NonNull PageNotifyPermissionGuideView permissionGuideView,
            @NonNull RecyclerView newsRecyclerView, @NonNull RecyclerView relatedRecyclerView,
            @NonNull ImageView playIcon, @NonNull ImageView commentIcon, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView sourceText, @NonNull TextView timeText,
            @NonNull ImageView thumbImage, @NonNull TextView authorText, @NonNull TextView commentCountText,
            @NonNull ImageView shareIcon, @NonNull TextView likeCountText, @NonNull TextView viewCountText,
            @NonNull TextView dateText, @NonNull ImageView moreIcon, @NonNull TextView actionText,
            @NonNull BaseTitle titleBar, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.logoImage = logoImage;
        this.animationView = animationView;
        this.cardView = cardView;
        this.scrollView = scrollView;
        this.permissionGuideView = permissionGuideView;
        this.newsRecyclerView = newsRecyclerView;
        this.relatedRecyclerView = relatedRecyclerView;
        this.playIcon = playIcon;
        this.commentIcon = commentIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.sourceText = sourceText;
        this.timeText = timeText;
        this.thumbImage = thumbImage;
        this.authorText = authorText;
        this.commentCountText = commentCountText;
        this.shareIcon = shareIcon;
        this.likeCountText = likeCountText;
        this.viewCountText = viewCountText;
        this.dateText = dateText;
        this.moreIcon = moreIcon;
        this.actionText = actionText;
        this.titleBar = titleBar;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view bind received, so this is the view to attach or set as content.
        return rootLayout;
    }

    @NonNull
    public static NewsItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root rather than the
        // parent. A non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.news_item, parent, false);
        // Passing attachToParent as true requires a non-null parent; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view is attached, so a missing id throws with the root already added
        // to the parent.
        return bind(root);
    }

    /**
     * Precondition: rootView must be a ConstraintLayout whose descendants carry all 27 ids below.
     * findChildViewById searches inside rootView, never rootView itself.
     */
    @NonNull
    public static NewsItemBinding2 bind(@NonNull View rootView) {
        // Looks up every child view; the first missing id is reported by its resource name.
        int id;
        // Every failed lookup breaks out of this labelled block with id holding the id that was
        // missing. The success path returns from inside the block, so code after the block runs
        // only on failure.
        missingId: {
            // id is set before each lookup, so the error path reports exactly the one that failed.
            // For example, if play_icon is absent, id equals R.id.play_icon and no later id is
            // tried.
            id = R.id.top_layout;
            ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.middle_layout;
            ConstraintLayout middleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (middleLayout == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.logo_image;
            ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.animation_view;
            // A view with this id but another class throws ClassCastException here, not the
            // NullPointerException below.
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.card_view;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.permission_guide_view;
            // The cast to the custom guide view also fails if the layout uses another class under
            // this id.
            PageNotifyPermissionGuideView permissionGuideView = (PageNotifyPermissionGuideView) ViewBindings.findChildViewById(rootView, id);
            if (permissionGuideView == null) {
                break missingId;
            }

            // The recommended-news list becomes newsRecyclerView, the constructor argument right
            // after permissionGuideView.
            id = R.id.recommend_news_list;
            RecyclerView newsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (newsRecyclerView == null) {
                break missingId;
            }

            id = R.id.related_news_list;
            RecyclerView relatedRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (relatedRecyclerView == null) {
                break missingId;
            }

            id = R.id.play_icon;
            ImageView playIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }

            id = R.id.comment_icon;
            ImageView commentIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (commentIcon == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.source_text;
            TextView sourceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sourceText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.thumb_image;
            ImageView thumbImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbImage == null) {
                break missingId;
            }

            id = R.id.author_text;
            TextView authorText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (authorText == null) {
                break missingId;
            }

            id = R.id.comment_count_text;
            TextView commentCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (commentCountText == null) {
                break missingId;
            }

            id = R.id.share_icon;
            ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.like_count_text;
            TextView likeCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (likeCountText == null) {
                break missingId;
            }

            id = R.id.view_count_text;
            TextView viewCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (viewCountText == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.more_icon;
            ImageView moreIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (moreIcon == null) {
                break missingId;
            }

            id = R.id.action_text;
            TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // Here too the layout must declare a BaseTitle, or the cast fails before the null
            // check.
            BaseTitle titleBar = (BaseTitle) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.divider;
            // This lookup has no cast, so only a missing view can fail here.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Runs only when all 27 lookups succeed. The root cast throws ClassCastException if
            // the layout's root is another ViewGroup.
            return new NewsItemBinding2((ConstraintLayout) rootView, topLayout, middleLayout, bottomLayout,
                    logoImage, animationView, cardView, scrollView, permissionGuideView, newsRecyclerView,
                    relatedRecyclerView, playIcon, commentIcon, titleText, subtitleText, sourceText, timeText,
                    thumbImage, authorText, commentCountText, shareIcon, likeCountText, viewCountText, dateText,
                    moreIcon, actionText, titleBar, divider);
        }
        // getResourceName gives text in package:type/entry form ending in, for example,
        // :id/play_icon. It throws Resources.NotFoundException for an id these resources do not
        // know.
        String missingId = rootView.getResources().getResourceName(id);
        // The name of the missing id is appended after the decoded prefix, so the exception
        // message identifies which view is absent.
        throw new NullPointerException(EncodedStrings.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
