/*
 * Makes the layout's height follow its measured width, using one of two ratios read from XML
 * attributes. initAttributes reads both fractions once at construction. onMeasure then replaces
 * the height spec with an exact size before RelativeLayout measures the children.
 */
package com.peltalio.browser.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.peltalio.browser.R;

public class RatioLinearLayout extends RelativeLayout {
    public float heightRatio;
    public float widthRatio;

    /**
     * This constructor reads no attributes, so both ratios stay 0 and measuring is left to
     * RelativeLayout.
     */
    public RatioLinearLayout(Context context) {
        super(context);
    }

    public RatioLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RatioLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioLinearLayout);
        // An unset ratio must stay 0 so that onMeasure skips it.
        heightRatio = typedArray.getFraction(1, 1, 1, 0.0f);
        // With base and pbase both 1, values such as 0.5, 50% or 50%p all give 0.5.
        widthRatio = typedArray.getFraction(0, 1, 1, 0.0f);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken from the spec's size whatever its mode, and the width spec itself
        // passes through unchanged.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        if (heightRatio != 0.0f) {
            // heightRatio wins when both are set. A width of 400 with heightRatio 0.5 gives an
            // exact height of 200.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (width * heightRatio), View.MeasureSpec.EXACTLY);
        }else if (widthRatio != 0.0f){
            // Otherwise the width is divided: a width of 400 with widthRatio 2 gives an exact
            // height of 200.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (width / widthRatio), View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
