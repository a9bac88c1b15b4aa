/*
 * NestedScrollView that records whether the latest touch event was a move and lets callers force
 * its layout height. The one- and two-argument constructors go through the mask constructor, which
 * swaps masked arguments for defaults and then calls the three-argument constructor.
 */
package com.component.gpt.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;
import evlenia.DefaultConstructorMarker;
import evlenia.JvmOverloads;
import evlenia.NonNullValue;
import evlenia.NullableValue;

public final class AiContentScrollView extends NestedScrollView {

    // Bits in defaultMask mark the arguments that take their default value
    public AiContentScrollView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultMask, DefaultConstructorMarker marker) {
        // Mask 6 has bits 2 and 4 set, so it yields (context, null, 0). Mask 4 keeps the given
        // attributeSet and sets only defStyleAttr to 0.
        this(context, (defaultMask & 2) != 0 ? null : attributeSet, (defaultMask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * True only while the most recent non-null event was ACTION_MOVE. Down, up and cancel events
     * reset it to false.
     */
    public boolean moving;

    public final boolean isMoving() {
        return moving;
    }

    /**
     * Needs layout params to exist, so the view must already have them from a parent or a setter.
     * The field is written directly, without requestLayout(), so the height applies on the next
     * layout pass.
     */
    public final void setScrollHeight(int height) {
        getLayoutParams().height = height;
    }

    @Override
    public boolean onTouchEvent(@NullableValue MotionEvent event) {
        if (event != null) {
            // ACTION_MASK strips the pointer-index bits, so multi-touch moves still match
            // ACTION_MOVE. A null event leaves moving unchanged.
            moving = (event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_MOVE;
        }
        return super.onTouchEvent(event);
    }

    @JvmOverloads
    public AiContentScrollView(@NonNullValue Context context, @NullableValue AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @JvmOverloads
    public AiContentScrollView(@NonNullValue Context context, @NullableValue AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    @JvmOverloads
    public AiContentScrollView(@NonNullValue Context context) {
        this(context, null, 0, 6, null);
    }
}
