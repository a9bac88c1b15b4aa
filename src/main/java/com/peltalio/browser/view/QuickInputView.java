/*
 * Shows a set of preset inputs from a layout and reports the text of the tapped one to a single
 * listener.
 */
package com.peltalio.browser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltalio.browser.R;

public class QuickInputView extends FrameLayout implements View.OnClickListener{

    /**
     * Only one listener is kept. Setting a new one replaces the old one, and setting null stops
     * reporting.
     */
    public OnQuickInputClickListener listener = null;

    /**
     * Receives the text shown on the tapped view, as a plain String.
     */
    public interface OnQuickInputClickListener {
        /**
         * 文本监听
         *
         * @param text
         */
        void onInputClick(String text);
    }

    public QuickInputView(@NonNull Context context) {
        this(context, null);
    }

    public QuickInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating into this FrameLayout attaches the layout, so bindClicks can find the child
        // IDs right after.
        LayoutInflater.from(context).inflate(R.layout.ld, this);
        bindClicks();
    }

    public void setOnQuickInputClickListener(OnQuickInputClickListener mOnQuickInputClickListener) {
        listener = mOnQuickInputClickListener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // Clicks on views that aren't TextViews are ignored, as are all clicks while no
            // listener is set.
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                listener.onInputClick(textView.getText().toString());
            }
        }
    }

    public final void bindClicks(){
        // All four views share this class as their click handler, and onClick tells them apart
        // only by the text they show.
        findViewById(R.id.a3f).setOnClickListener(this);
        findViewById(R.id.a3h).setOnClickListener(this);
        findViewById(R.id.a3g).setOnClickListener(this);
        findViewById(R.id.a3e).setOnClickListener(this);
    }
}
