/*
 * Drives an activity through the ActivityDelegate hooks to show a cached native ad full screen.
 * onCreate reads a placement id from the launching intent and looks up the item callback stored
 * for it in AdCache, finishing at once if the id is missing. onResume builds the whole view tree
 * in code, then asks the cached NativeAdItem to render into it, reporting shown or failed to the
 * callback and to AdEventReporter. Tapping the close icon finishes the activity and reports
 * onClosed. onDestroy sends a timing event and removes the placement from AdCache, and the
 * promoShown flag keeps later resumes from rebuilding the screen.
 */
package evlenia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.peltalio.browser.R;

public class PromoScreen implements ActivityDelegate {
    /**
     * Set by buildView on its first call. onResume checks it so the layout and ad are built once
     * per delegate instance, and buildView checks it to decide whether the close icon is delayed.
     */
    public boolean promoShown;
    /**
     * Key into AdCache for both the callback and the ad container. It is null when the intent
     * lacked the extra.
     */
    public String placementId;
    /**
     * Looked up from AdCache by placementId and may be null, so every use below is guarded.
     */
    public AdData.ItemCallback listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, Activity activity) {
        Intent intent = activity.getIntent();
        placementId = intent.getStringExtra(BytesUtils.toText(new byte[]{}, new byte[]{}));
        // The lookup runs before the null check, so AdCache is queried even with a null id.
        listener = AdCache.getInstance().getCallback(placementId);
        if (placementId == null) {
            if (listener != null) {
                listener.onShowFailed(ErrorFactory.fromMessage(BytesUtils.toText(new byte[]{}, new byte[]{})));
            }
            // onDestroy still runs after this finish with placementId null, which is why it checks
            // the id before removing.
            activity.finish();
        }
    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {
        // Prevents a rebuild on every resume, for example when the user comes back from another
        // app.
        if (!promoShown) {
            buildView(activity);
        }
    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onNewIntent(Intent intent, Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, Activity activity) {

    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState, Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {
        // The timing event is sent only if a container and its ad data are still cached for this
        // placement.
        AdContainer2 adContainer2 = AdCache.getInstance().getContainer(placementId);
        if (adContainer2 != null) {
            AdData adData = adContainer2.getAdData();
            if (adData != null) {
                new AdEventReporter.EventBuilder().sendTimingEvent(adData.getReportInfo());
            }
        }
        // Clears this placement's entry from AdCache when the screen goes away; skipped when no id
        // was given.
        if (placementId != null) {
            AdCache.getInstance().remove(placementId);
        }
    }

    /**
     * The view tree is a gradient root FrameLayout holding an overlay FrameLayout, which holds a
     * ConstraintLayout. That layout contains a close icon, an ad band, a subtitle badge, a
     * GraphView spacer, an ad icon, a title, a body and an action button. Their ids are passed to
     * the native ad through ViewConfig. If the ad returns a view, that view replaces everything
     * inside root.
     */
    public final void buildView(Activity activity) {
        FrameLayout root = new FrameLayout(activity);
        root.setId(View.generateViewId());
        root.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        GradientDrawable drawable = createBackground();
        root.setBackground(drawable);
        FrameLayout overlayView = new FrameLayout(activity);
        overlayView.setId(View.generateViewId());
        overlayView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ConstraintLayout cLayout = new ConstraintLayout(activity);
        cLayout.setLayoutParams(new ConstraintLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        cLayout.setId(View.generateViewId());
        // Root becomes the content view before its children exist. Children added afterwards still
        // appear, because they join a view that is already attached.
        activity.setContentView(root);
        ConstraintSet rootConstraintSet = new ConstraintSet();
        // Cloning captures the ConstraintLayout while it has no children, so the set starts empty
        // and every constraint is added explicitly below.
        rootConstraintSet.clone(cLayout);
        ImageView icon = new ImageView(activity);
        // Kept as a local so the delayed runnable can constrain the icon by this id.
        int id = View.generateViewId();
        icon.setId(id);
        icon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_close));
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Tapping the icon finishes the activity and then notifies the callback.
        icon.setOnClickListener(view -> {
            dismiss(activity, view);
        });

        // The first time, the close button only appears after a delay.
        if (!promoShown) {
            // Set before posting, so the flag is already true if onResume runs again during the
            // 5000 ms wait.
            promoShown = true;

            root.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 5000 ms after posting. It adds the icon, then extends the same
                    // rootConstraintSet that buildView applied earlier with the icon's start and
                    // top anchors and its 32 dp square size.
                    cLayout.addView(icon);
                    rootConstraintSet.connect(id, ConstraintSet.START, 0, ConstraintSet.START, getMargin(activity));
                    rootConstraintSet.connect(id, ConstraintSet.TOP, 0, ConstraintSet.TOP, DensityUtils.dpToPx(activity, 8));
                    rootConstraintSet.constrainWidth(id, DensityUtils.dpToPx(activity, 32));
                    rootConstraintSet.constrainHeight(id, DensityUtils.dpToPx(activity, 32));
                    // A second applyTo is needed because constraints added to the set after the
                    // first applyTo have no effect until applied. The set still holds every other
                    // view's constraints, so those views keep their places.
                    rootConstraintSet.applyTo(cLayout);
                }
            }, 5000L);
        } else {
            // On this path the icon is added immediately, and its constraints take effect through
            // the single applyTo at the end of buildView.
            cLayout.addView(icon);
            rootConstraintSet.connect(id, ConstraintSet.START, 0, ConstraintSet.START, getMargin(activity));
            rootConstraintSet.connect(id, ConstraintSet.TOP, 0, ConstraintSet.TOP, DensityUtils.dpToPx(activity, 8));
            rootConstraintSet.constrainWidth(id, DensityUtils.dpToPx(activity, 32));
            rootConstraintSet.constrainHeight(id, DensityUtils.dpToPx(activity, 32));
        }

        FrameLayout adBand = new FrameLayout(activity);
        int adBandId = View.generateViewId();
        adBand.setId(adBandId);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightToRight = ConstraintSet.PARENT_ID;
        layoutParams.topToTop = ConstraintSet.PARENT_ID;
        adBand.setLayoutParams(layoutParams);
        cLayout.addView(adBand);

        // Its id reaches the ad through ViewConfig.elevation.
        GraphView adSpacer = new GraphView(activity);
        int adSpacerId = View.generateViewId();
        adSpacer.setId(adSpacerId);
        ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.rightToRight = ConstraintSet.PARENT_ID;
        layoutParams2.leftToLeft = ConstraintSet.PARENT_ID;
        adSpacer.setLayoutParams(layoutParams2);
        cLayout.addView(adSpacer);

        ImageView adIcon = new ImageView(activity);
        int adIconId = View.generateViewId();
        adIcon.setId(adIconId);
        // Starts with the same close drawable as the close icon.
        adIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_close));
        adIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cLayout.addView(adIcon);

        TextView adTitle = new TextView(activity);
        int adTitleId = View.generateViewId();
        adTitle.setId(adTitleId);
        adTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        adTitle.setSingleLine(true);
        adTitle.setEllipsize(TextUtils.TruncateAt.END);
        adTitle.getPaint().setFakeBoldText(true);
        adTitle.setTextColor(Color.WHITE);
        cLayout.addView(adTitle);

        TextView adSubtitle = new TextView(activity);
        int adSubtitleId = View.generateViewId();
        adSubtitle.setId(adSubtitleId);
        adSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        adSubtitle.setSingleLine(true);
        adSubtitle.setEllipsize(TextUtils.TruncateAt.END);
        adSubtitle.getPaint().setFakeBoldText(true);
        adSubtitle.setTextColor(Color.WHITE);
        // The badge text comes from BytesUtils.toText. It sits on a rounded 4 dp background with 4
        // dp horizontal and 2 dp vertical padding.
        adSubtitle.setText(BytesUtils.toText(new byte[]{}, new byte[]{}));
        adSubtitle.setPadding(DensityUtils.dpToPx(activity, 4), DensityUtils.dpToPx(activity, 2), DensityUtils.dpToPx(activity, 4), DensityUtils.dpToPx(activity, 2));
        // Color.parseColor throws IllegalArgumentException if the text is not a valid colour
        // string, and the same applies to the action button below.
        GradientDrawable drawable2 = createRoundedDrawable(Color.parseColor(BytesUtils.toText(new byte[]{}, new byte[]{}))
                , 0, 0, DensityUtils.dpToPx(activity, 4));
        adSubtitle.setBackground(drawable2);
        cLayout.addView(adSubtitle);

        TextView body = new TextView(activity);
        int bodyId = View.generateViewId();
        body.setId(bodyId);
        // Body text is capped at two lines with an ellipsis, unlike the single-line title and
        // badge.
        body.setMaxLines(2);
        body.setEllipsize(TextUtils.TruncateAt.END);
        body.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        body.setTextColor(Color.WHITE);
        cLayout.addView(body);

        Button adAction = new Button(activity);
        adAction.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        adAction.setTextColor(Color.WHITE);
        GradientDrawable drawable3 = createRoundedDrawable(Color.parseColor(BytesUtils.toText(new byte[]{}, new byte[]{}))
                , 0, 0, DensityUtils.dpToPx(activity, 4));
        adAction.setBackground(drawable3);
        int adActionId = View.generateViewId();
        adAction.setId(adActionId);
        cLayout.addView(adAction);

        // A target id of 0 equals ConstraintSet.PARENT_ID, so these edges attach to the
        // ConstraintLayout itself. The band sits 8 dp from the top and 16 dp from the end, at
        // least 32 dp wide and 32 dp tall.
        rootConstraintSet.connect(adBandId, ConstraintSet.END, 0, ConstraintSet.END, getMargin(activity));
        rootConstraintSet.connect(adBandId, ConstraintSet.TOP, 0, ConstraintSet.TOP, DensityUtils.dpToPx(activity, 8));
        rootConstraintSet.constrainWidth(adBandId, ConstraintSet.WRAP_CONTENT);
        rootConstraintSet.constrainMinWidth(adBandId, DensityUtils.dpToPx(activity, 32));
        rootConstraintSet.constrainHeight(adBandId, DensityUtils.dpToPx(activity, 32));
        // The badge sits 10 dp from the top and 12 dp before the band's start, so the two share
        // the top-end corner.
        rootConstraintSet.connect(adSubtitleId, ConstraintSet.TOP, 0, ConstraintSet.TOP, DensityUtils.dpToPx(activity, 10));
        rootConstraintSet.connect(adSubtitleId, ConstraintSet.END, adBandId, ConstraintSet.START, DensityUtils.dpToPx(activity, 12));
        rootConstraintSet.constrainWidth(adSubtitleId, ConstraintSet.WRAP_CONTENT);
        rootConstraintSet.constrainHeight(adSubtitleId, ConstraintSet.WRAP_CONTENT);
        // The spacer is placed between the badge's bottom and the ad icon's top with 16 dp
        // margins. A width of 0 means match constraints, so it spans the parent's full width.
        rootConstraintSet.connect(adSpacerId, ConstraintSet.TOP, adSubtitleId, ConstraintSet.BOTTOM, getMargin(activity));
        rootConstraintSet.connect(adSpacerId, ConstraintSet.BOTTOM, adIconId, ConstraintSet.TOP, getMargin(activity));
        rootConstraintSet.connect(adSpacerId, ConstraintSet.START, 0, ConstraintSet.START);
        rootConstraintSet.connect(adSpacerId, ConstraintSet.END, 0, ConstraintSet.END);
        rootConstraintSet.constrainWidth(adSpacerId, 0);
        rootConstraintSet.constrainHeight(adSpacerId, ConstraintSet.WRAP_CONTENT);
        // The ad icon is 64 dp square, 20 dp from the start and 16 dp above the action button. The
        // title aligns with the icon's top and the body sits 4 dp under the title. Both texts
        // start 8 dp after the icon and end 16 dp before the parent's end.
        rootConstraintSet.connect(adIconId, ConstraintSet.START, 0, ConstraintSet.START, DensityUtils.dpToPx(activity, 20));
        rootConstraintSet.connect(adIconId, ConstraintSet.BOTTOM, adActionId, ConstraintSet.TOP, getMargin(activity));
        rootConstraintSet.constrainWidth(adIconId, DensityUtils.dpToPx(activity, 64));
        rootConstraintSet.constrainHeight(adIconId, DensityUtils.dpToPx(activity, 64));
        rootConstraintSet.connect(adTitleId, ConstraintSet.TOP, adIconId, ConstraintSet.TOP);
        rootConstraintSet.connect(adTitleId, ConstraintSet.START, adIconId, ConstraintSet.END, DensityUtils.dpToPx(activity, 8));
        rootConstraintSet.connect(adTitleId, ConstraintSet.END, 0, ConstraintSet.END, DensityUtils.dpToPx(activity, 16));
        rootConstraintSet.constrainWidth(adTitleId, 0);
        rootConstraintSet.constrainHeight(adTitleId, ConstraintSet.WRAP_CONTENT);
        rootConstraintSet.connect(bodyId, ConstraintSet.TOP, adTitleId, ConstraintSet.BOTTOM, DensityUtils.dpToPx(activity, 4));
        rootConstraintSet.connect(bodyId, ConstraintSet.START, adIconId, ConstraintSet.END, DensityUtils.dpToPx(activity, 8));
        rootConstraintSet.connect(bodyId, ConstraintSet.END, 0, ConstraintSet.END, DensityUtils.dpToPx(activity, 16));
        rootConstraintSet.constrainWidth(bodyId, 0);
        rootConstraintSet.constrainHeight(bodyId, ConstraintSet.WRAP_CONTENT);
        // The action button is 52 dp tall, 16 dp above the bottom and 16 dp in from each side.
        // Because the icon block is anchored to the button, the content stacks upward from the
        // bottom edge.
        rootConstraintSet.connect(adActionId, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, getMargin(activity));
        rootConstraintSet.connect(adActionId, ConstraintSet.START, 0, ConstraintSet.START, getMargin(activity));
        rootConstraintSet.connect(adActionId, ConstraintSet.END, 0, ConstraintSet.END, getMargin(activity));
        rootConstraintSet.constrainWidth(adActionId, 0);
        rootConstraintSet.constrainHeight(adActionId, DensityUtils.dpToPx(activity, 52));
        // Applies every constraint added so far; the delayed close-icon constraints rely on the
        // second applyTo inside the runnable.
        rootConstraintSet.applyTo(cLayout);

        overlayView.addView(cLayout);
        root.addView(overlayView);

        // The cached ad data is cast to NativeAdItem, so any other AdData type throws
        // ClassCastException here.
        AdContainer2 container2 = AdCache.getInstance().getContainer(placementId);
        NativeAdItem nativeAd = null;
        if (container2 != null) {
            nativeAd = (NativeAdItem) container2.getAdData();
        }
        // The ViewConfig fields carry ids that do not match their names: height holds the body id,
        // elevation the spacer, columns the band and gravity the ad icon. Only titleId and
        // actionId hold what they name.
        ViewConfig viewConfig = new ViewConfig();
        viewConfig.overlayView = overlayView;
        viewConfig.titleId = adTitleId;
        viewConfig.height = bodyId;
        viewConfig.elevation = adSpacerId;
        viewConfig.actionId = adActionId;
        viewConfig.columns = adBandId;
        viewConfig.gravity = adIconId;
        viewConfig.scaleType = ImageView.ScaleType.FIT_CENTER;

        // With no cached native ad, nothing is reported to the listener and the built layout stays
        // on screen without ad content.
        if (nativeAd != null) {
            View adView = nativeAd.createViewHolder(viewConfig);
            if (adView != null) {
                // Clears the layout built above from root and shows the ad's view in its place.
                root.removeAllViews();
                root.addView(adView);
                if (listener != null) {
                    listener.onShown();
                }
                // Success is reported through sendPageError with the ad's report info.
                new AdEventReporter.EventBuilder().sendPageError(nativeAd.getReportInfo());
            } else {
                // A null view counts as a show failure and is reported to both the listener and
                // the event reporter.
                if (listener != null) {
                    listener.onShowFailed(ErrorFactory.create(BytesUtils.toText(new byte[]{}, new byte[]{}), BytesUtils.toText(new byte[]{}, new byte[]{}), BytesUtils.toText(new byte[]{}, new byte[]{})));
                }
                new AdEventReporter.EventBuilder().sendError(nativeAd.getReportInfo(), BytesUtils.toText(new byte[]{}, new byte[]{}), BytesUtils.toText(new byte[]{}, new byte[]{}));
            }
        }
    }

    public GradientDrawable createBackground() {
        // Six evenly spaced stops: five of one colour followed by black. That colour fills the top
        // four fifths and the last fifth fades to black.
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {-7631730, -7631730, -7631730, -7631730, -7631730, Color.BLACK});
    }

    /**
     * The corner radius is in pixels; callers pass dpToPx of 4 dp.
     */
    public GradientDrawable createRoundedDrawable(int bg, int strokeColor, int strokeWidth, float corner) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(bg);
        gd.setStroke(strokeWidth, strokeColor);
        gd.setCornerRadius(corner);
        return gd;
    }

    private void dismiss(Activity activity, View view) {
        // The activity finishes before onClosed fires, and onDestroy later clears the AdCache
        // entry.
        activity.finish();
        if (listener != null) {
            listener.onClosed();
        }
    }

    public final int getMargin(Context context) {
        // The standard 16 dp margin converted for this context, shared by the close icon, band,
        // spacer, ad icon and action button.
        return DensityUtils.dpToPx(context, 16);
    }

}
