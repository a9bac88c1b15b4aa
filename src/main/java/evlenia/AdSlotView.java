/*
 * Hosts one ad content view inside a FrameLayout and reports exposure through the stored callback.
 * setContent swaps the child and the callback. Exposure fires when the slot attaches while
 * visible, when a visibility change leaves it VISIBLE, or when setContent runs while it is
 * attached and visible, so onExposure may run more than once for the same content. release drops
 * the callback only for the position it was set with.
 */
package evlenia;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * 广告位容器
 * 管理广告的添加与展示
 */
public class AdSlotView extends FrameLayout {

    public volatile NativeAd.AdEventCallback eventCallback;
    public volatile int position;
    /**
     * Set true in onAttachedToWindow and false in onDetachedFromWindow; setContent reads it so
     * that it reports exposure only while the slot is in a window.
     */
    public volatile boolean attached;
    public volatile View contentView;

    public AdSlotView(@NonNull Context context) {
        super(context);
    }

    public AdSlotView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdSlotView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AdSlotView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        if (getVisibility() == VISIBLE) {
            notifyExposure();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The visibility argument belongs to changedView, which may be an ancestor, so the slot's
        // own flag is checked too; getVisibility reflects only this view's flag, not its
        // ancestors'.
        if (visibility == VISIBLE && getVisibility() == VISIBLE) {
            notifyExposure();
        }
    }

    /**
     * Clears the listener of every descendant at any depth, but not that of a ViewGroup passed in
     * itself; only a non-group view passed directly has its own listener cleared.
     */
    public final void clearClickListeners(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                child.setOnClickListener(null);
                if (child instanceof ViewGroup) {
                    clearClickListeners((ViewGroup) child);
                }
            }
        } else {
            view.setOnClickListener(null);
        }
    }

    public void setContent(int position, View contentView, NativeAd.AdEventCallback callback) {
        if (this.contentView != null) {
            clearClickListeners(this.contentView);
        }
        removeAllViews();
        // addView rejects a view that already has a parent, so the view is detached from its old
        // parent first.
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        this.contentView = contentView;
        this.position = position;
        this.eventCallback = callback;
        addView(this.contentView);
        if (attached && getVisibility() == VISIBLE) {
            notifyExposure();
        }
    }

    public final void notifyExposure() {
        if (eventCallback != null) {
            eventCallback.onExposure();
        }
    }

    public void setEventCallback(NativeAd.AdEventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    /**
     * Clears only when the position matches the last setContent call; e.g. after setContent(3,
     * ...), release(2) keeps the callback and release(3) sets it to null.
     */
    public void release(int position) {
        if (this.position == position) {
            eventCallback = null;
        }
    }
}
