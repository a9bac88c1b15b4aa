/*
 * Load-more footer for a smart refresh layout. It inflates arrow, progress and title views, then
 * reads styled attributes for sizes, drawables, colors, finish duration, spinner style and seven
 * status texts. As the refresh layout reports states it changes the title text and the arrow's
 * visibility and rotation. The noMoreData flag gates that work: once set, the title shows
 * noMoreDataText, state changes are ignored and onFinish returns 0. Each text comes from its XML
 * attribute first, then its static default, then a string resource.
 */
package com.custom.refresh.footer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.peltalio.browser.R;
import com.scwang.smart.drawable.ProgressDrawable;
import com.scwang.smart.refresh.classics.ArrowDrawable;
import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import evlenia.DensityUtils;

public class ClassicsFooter extends ClassicsAbstract<ClassicsFooter> implements RefreshFooter {

    /**
     * Resolved once in the constructor. Assigning a new value later does not change the title
     * already shown.
     */
    public String pullUpText;
    public String releaseToLoadText;
    public String refreshingText;
    public String loadingText;
    public String noMoreDataText;
    public String finishText;
    public String failedText;

    /**
     * Set only through setNoMoreData, which keeps the title and arrow in step with it.
     */
    public boolean noMoreData = false;

    /**
     * Shared by all instances and read only at construction when the matching attribute is absent.
     * Assign these before footers are created for them to take effect.
     */
    public static String pullUpTextDefault;
    public static String releaseToLoadTextDefault;
    public static String refreshingTextDefault;
    public static String loadingTextDefault;
    public static String noMoreDataTextDefault;
    public static String finishTextDefault;
    public static String failedTextDefault;


    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Must run before the findViewById calls, since the layout is inflated into this view.
        View.inflate(context, R.layout.classics_footer, this);
        mArrowView = findViewById(R.id.classics_arrow);
        mProgressView = findViewById(R.id.classics_progress);
        mTitleText = findViewById(R.id.classics_title);

        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);

        // These casts require the arrow and progress views to sit directly in a RelativeLayout.
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) mArrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) mProgressView.getLayoutParams();
        // Margin falls back to 20dp; the progress view reuses it below.
        lpArrow.rightMargin = ta.getDimensionPixelSize(R.styleable.ClassicsFooter_drawableMarginRight, DensityUtils.dpToPx(20));
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_drawableArrowSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_drawableArrowSize, lpArrow.height);
        lpProgress.rightMargin = lpArrow.rightMargin;
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_drawableProgressSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_drawableProgressSize, lpProgress.height);
        // drawableSize is read after the specific sizes, so it overrides both when set. For
        // example, drawableArrowSize 24dp plus drawableSize 30dp gives a 30dp arrow.
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_drawableSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_drawableSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_drawableSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_drawableSize, lpProgress.height);

        // Keeps the inherited duration when the attribute is absent.
        mFinishDuration = ta.getInt(R.styleable.ClassicsFooter_finishDuration, mFinishDuration);

        // The attribute is read as an index into SpinnerStyle.values, defaulting to the current
        // style's ordinal.
        mSpinnerStyle = SpinnerStyle.values[ta.getInt(R.styleable.ClassicsFooter_spinnerStyle, mSpinnerStyle.ordinal)];

        // An attribute drawable wins. Otherwise a gray ArrowDrawable is created, but only if the
        // inflated layout supplied no image.
        if (ta.hasValue(R.styleable.ClassicsFooter_drawableArrow)) {
            mArrowView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_drawableArrow));
        } else if (mArrowView.getDrawable() == null) {
            mArrowDrawable = new ArrowDrawable();
            mArrowDrawable.setColor(0xff666666);
            mArrowView.setImageDrawable(mArrowDrawable);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_drawableProgress)) {
            mProgressView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_drawableProgress));
        } else if (mProgressView.getDrawable() == null) {
            mProgressDrawable = new ProgressDrawable();
            mProgressDrawable.setColor(0xff666666);
            mProgressView.setImageDrawable(mProgressDrawable);
        }

        // The size is already in pixels, so COMPLEX_UNIT_PX stops it being scaled again.
        if (ta.hasValue(R.styleable.ClassicsFooter_textSizeTitle))
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsFooter_textSizeTitle, DensityUtils.dpToPx(16)));
        // Colors apply only when present, so unset attributes leave the inherited colors alone.
        if (ta.hasValue(R.styleable.ClassicsFooter_primaryColor))
            setPrimaryColor(ta.getColor(R.styleable.ClassicsFooter_primaryColor, 0));
        if (ta.hasValue(R.styleable.ClassicsFooter_accentColor))
            setAccentColor(ta.getColor(R.styleable.ClassicsFooter_accentColor, 0));

        // Each of the seven texts follows the same order: attribute, then static default, then
        // string resource.
        if (ta.hasValue(R.styleable.ClassicsFooter_textPulling)) {
            pullUpText = ta.getString(R.styleable.ClassicsFooter_textPulling);
        } else {
            pullUpText = pullUpTextDefault != null ? pullUpTextDefault : context.getString(R.string.footer_pulling);
        }

        if (ta.hasValue(R.styleable.ClassicsFooter_textRelease)) {
            releaseToLoadText = ta.getString(R.styleable.ClassicsFooter_textRelease);
        } else {
            releaseToLoadText = releaseToLoadTextDefault != null ? releaseToLoadTextDefault : context.getString(R.string.footer_release);
        }

        if (ta.hasValue(R.styleable.ClassicsFooter_textLoading)) {
            loadingText = ta.getString(R.styleable.ClassicsFooter_textLoading);
        } else {
            loadingText = loadingTextDefault != null ? loadingTextDefault : context.getString(R.string.footer_loading);
        }

        if (ta.hasValue(R.styleable.ClassicsFooter_textRefreshing)) {
            refreshingText = ta.getString(R.styleable.ClassicsFooter_textRefreshing);
        } else {
            refreshingText = refreshingTextDefault != null ? refreshingTextDefault : context.getString(R.string.footer_refreshing);
        }

        if (ta.hasValue(R.styleable.ClassicsFooter_textFinish)) {
            finishText = ta.getString(R.styleable.ClassicsFooter_textFinish);
        } else {
            finishText = finishTextDefault != null ? finishTextDefault : context.getString(R.string.footer_finish);
        }

        if (ta.hasValue(R.styleable.ClassicsFooter_textFailed)) {
            failedText = ta.getString(R.styleable.ClassicsFooter_textFailed);
        } else {
            failedText = failedTextDefault != null ? failedTextDefault : context.getString(R.string.footer_failed);
        }

        if (ta.hasValue(R.styleable.ClassicsFooter_textNothing)) {
            noMoreDataText = ta.getString(R.styleable.ClassicsFooter_textNothing);
        } else {
            noMoreDataText = noMoreDataTextDefault != null ? noMoreDataTextDefault : context.getString(R.string.footer_nothing);
        }

        // Recycled only after the last attribute read; ta must not be used after this.
        ta.recycle();
        mProgressView.animate().setInterpolator(null);
        // In the layout editor the footer shows the loading text and progress view; at runtime it
        // shows the pull text and arrow.
        mTitleText.setText(isInEditMode() ? loadingText : pullUpText);

        if (isInEditMode()) {
            mArrowView.setVisibility(GONE);
        } else {
            mProgressView.setVisibility(GONE);
        }

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        super.onFinish(refreshLayout, success);
        // With no more data, the no-more text stays and 0 is returned instead of mFinishDuration.
        if (!noMoreData) {
            mTitleText.setText(success ? finishText : failedText);
            return mFinishDuration;
        }
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        ImageView mArrowView = this.mArrowView;
        // While noMoreData is set, every state change is ignored so the no-more text stays
        // visible.
        if (!noMoreData) {

            switch (newState) {
                // None falls through into PullUpToLoad: the arrow is shown again, then given the
                // pull text and turned to 180 degrees. ReleaseToLoad turns it back to 0. States
                // not listed leave the view as it is.
                case None:
                    mArrowView.setVisibility(VISIBLE);
                case PullUpToLoad:
                    mTitleText.setText(pullUpText);
                    mArrowView.animate().rotation(180);
                    break;
                case Loading:
                case LoadReleased:
                    mArrowView.setVisibility(GONE);
                    mTitleText.setText(loadingText);
                    break;
                case ReleaseToLoad:
                    mTitleText.setText(releaseToLoadText);
                    mArrowView.animate().rotation(0);
                    break;
                case Refreshing:
                    mTitleText.setText(refreshingText);
                    mArrowView.setVisibility(GONE);
                    break;
            }
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Acts only on a change. A repeated call with the same value does nothing, and true is
        // returned in every case.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            ImageView mArrowView = this.mArrowView;
            // Setting the flag hides the arrow behind the no-more text; clearing it restores the
            // pull text and arrow.
            if (noMoreData) {
                mTitleText.setText(noMoreDataText);
                mArrowView.setVisibility(GONE);
            } else {
                mTitleText.setText(pullUpText);
                mArrowView.setVisibility(VISIBLE);
            }
        }
        return true;
    }

    /**
     * 设置主要颜色
     */
    @Deprecated
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        // Colors are passed on only for the FixedBehind spinner style; for any other style the
        // call does nothing.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }
}
