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

import evlenia.ArrowIconDrawable;
import evlenia.ClassicsBaseView;
import evlenia.DensityUtils;
import evlenia.HeaderComponent;
import evlenia.ProgressIconDrawable;
import evlenia.R;
import evlenia.RefreshContainer;
import evlenia.RefreshState;
import evlenia.SpinnerStyle;

/**
 * Load-more footer with an arrow, a progress icon and a title that follows the refresh state.
 * While noMoreData is set, state changes no longer alter it.
 */
public class ClassicsFooter extends ClassicsBaseView<ClassicsFooter> implements HeaderComponent {

    public String pullUpText;
    public String releaseToLoadText;
    public String refreshingText;
    public String loadingText;
    public String noMoreDataText;
    public String finishText;
    public String failedText;

    public boolean noMoreData = false;

    /**
     * When non-null, these replace the string resources for every footer built afterwards.
     * Attributes given in XML still take precedence.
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

        // Inflation must come before the findViewById calls. The icons' params are cast to
        // RelativeLayout.LayoutParams, so the layout must place them in a RelativeLayout.
        View.inflate(context, R.layout.classics_footer, this);
        arrowView = findViewById(R.id.classics_arrow);
        progressView = findViewById(R.id.classics_progress);
        titleText = findViewById(R.id.classics_title);

        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);

        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        lpArrow.rightMargin = ta.getDimensionPixelSize(R.styleable.ClassicsFooter_drawableMarginRight, DensityUtils.dpToPx(20));
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_drawableArrowSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_drawableArrowSize, lpArrow.height);
        // The progress icon shares the arrow's right margin, which defaults to 20dp.
        lpProgress.rightMargin = lpArrow.rightMargin;
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_drawableProgressSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_drawableProgressSize, lpProgress.height);
        // drawableSize is read after the separate arrow and progress sizes, so when set it
        // overrides both.
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_drawableSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_drawableSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_drawableSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_drawableSize, lpProgress.height);

        finishDuration = ta.getInt(R.styleable.ClassicsFooter_finishDuration, finishDuration);

        // The attribute value indexes SpinnerStyle.VALUES directly. A value outside that array's
        // range throws.
        spinnerStyle = SpinnerStyle.VALUES[ta.getInt(R.styleable.ClassicsFooter_spinnerStyle, spinnerStyle.index)];

        // An XML drawable wins. Otherwise a gray default icon is created only if the layout left
        // the view empty.
        if (ta.hasValue(R.styleable.ClassicsFooter_drawableArrow)) {
            arrowView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_drawableArrow));
        } else if (arrowView.getDrawable() == null) {
            arrowDrawable = new ArrowIconDrawable();
            arrowDrawable.setColor(0xff666666);
            arrowView.setImageDrawable(arrowDrawable);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_drawableProgress)) {
            progressView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_drawableProgress));
        } else if (progressView.getDrawable() == null) {
            progressDrawable = new ProgressIconDrawable();
            progressDrawable.setColor(0xff666666);
            progressView.setImageDrawable(progressDrawable);
        }

        // The size is read in pixels, so unit PX keeps it from being scaled a second time.
        if (ta.hasValue(R.styleable.ClassicsFooter_textSizeTitle))
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsFooter_textSizeTitle, DensityUtils.dpToPx(16)));
        if (ta.hasValue(R.styleable.ClassicsFooter_primaryColor))
            setPrimaryColor(ta.getColor(R.styleable.ClassicsFooter_primaryColor, 0));
        if (ta.hasValue(R.styleable.ClassicsFooter_accentColor))
            setAccentColor(ta.getColor(R.styleable.ClassicsFooter_accentColor, 0));

        // Each text is taken from the XML attribute first, then the static default, then the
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

        // Recycled after the last attribute read. The TypedArray must not be used after this.
        ta.recycle();
        progressView.animate().setInterpolator(null);
        // The layout editor preview shows the loading state with the arrow hidden. At runtime the
        // footer starts in the pull-up state with the progress icon hidden.
        titleText.setText(isInEditMode() ? loadingText : pullUpText);

        if (isInEditMode()) {
            arrowView.setVisibility(GONE);
        } else {
            progressView.setVisibility(GONE);
        }

    }

    @Override
    public int onFinish(@NonNull RefreshContainer refreshLayout, boolean success) {
        super.onFinish(refreshLayout, success);
        // With no more data, the no-more text stays and 0 is returned instead of finishDuration.
        if (!noMoreData) {
            titleText.setText(success ? finishText : failedText);
            return finishDuration;
        }
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshContainer refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        ImageView arrowView = this.arrowView;
        // While noMoreData is set, state changes leave the text and arrow untouched.
        if (!noMoreData) {

            switch (newState) {
                // None falls through to PullUpToLoad. It makes the arrow visible, then shares its
                // text and 180-degree rotation.
                case None:
                    arrowView.setVisibility(VISIBLE);
                case PullUpToLoad:
                    titleText.setText(pullUpText);
                    arrowView.animate().rotation(180);
                    break;
                case Loading:
                case LoadReleased:
                    arrowView.setVisibility(GONE);
                    titleText.setText(loadingText);
                    break;
                case ReleaseToLoad:
                    titleText.setText(releaseToLoadText);
                    arrowView.animate().rotation(0);
                    break;
                case Refreshing:
                    titleText.setText(refreshingText);
                    arrowView.setVisibility(GONE);
                    break;
            }
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Only a change of value updates the views. True is returned either way.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            ImageView arrowView = this.arrowView;
            if (noMoreData) {
                titleText.setText(noMoreDataText);
                arrowView.setVisibility(GONE);
            } else {
                titleText.setText(pullUpText);
                arrowView.setVisibility(VISIBLE);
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
        // Primary colors apply only in FIXED_BEHIND style, and other styles ignore the call.
        if (spinnerStyle == SpinnerStyle.FIXED_BEHIND) {
            super.setPrimaryColors(colors);
        }
    }
}
