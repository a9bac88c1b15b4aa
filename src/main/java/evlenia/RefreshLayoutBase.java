/*
 * Base for SmartRefreshLayout headers and footers that may wrap another view or refresh component.
 * Most callbacks are passed to the wrapped component. They are skipped when there is none, or when
 * that component is this object, which would otherwise recurse forever. When a header wraps a
 * footer or the reverse, Scale-style wrapped views are flipped vertically and states of the other
 * kind are converted before delegation. Spinner style is resolved lazily and cached, and equality
 * compares the views the components expose.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * 基本组件
 */
public abstract class RefreshLayoutBase extends RelativeLayout implements RefreshComponent {
    public RefreshComponent internalComponent;
    public SpinnerStyle spinnerStyle;
    public View internalView;

    /**
     * A view that is itself a RefreshComponent also becomes the delegate; any other view is kept
     * only for display, and delegating callbacks find no target.
     */
    public RefreshLayoutBase(@NonNull View wrapperView) {
        this(wrapperView, wrapperView instanceof RefreshComponent ? (RefreshComponent)wrapperView : null);
    }

    public RefreshLayoutBase(@NonNull View wrapperView, @Nullable RefreshComponent wrappedComponent) {
        super(wrapperView.getContext(), null, 0);
        this.internalView = wrapperView;
        this.internalComponent = wrappedComponent;

        // setScaleY(-1) mirrors the wrapped view vertically so a part drawn for one edge can sit
        // at the other. Only wrapped components with Scale spinner style are flipped.
        if (this instanceof RefreshHeader
                && wrappedComponent instanceof RefreshFooter
                && wrappedComponent.getSpinnerStyle() == SpinnerStyle.Scale) {
            wrappedComponent.getView().setScaleY(-1);
        } else if (this instanceof RefreshFooter
                && internalComponent instanceof RefreshHeader
                && internalComponent.getSpinnerStyle() == SpinnerStyle.Scale) {
            wrappedComponent.getView().setScaleY(-1);
        }
    }

    /**
     * When built this way both fields stay null, so getView returns this and every delegating
     * callback does nothing.
     */
    public RefreshLayoutBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public @NonNull View getView() {
        return internalView == null ? this : internalView;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        // With no separate delegate but a wrapped view, the background color from the view's
        // SmartRefreshLayout params is requested for this component.
        if (internalComponent != null && internalComponent != this) {
            internalComponent.onInitialized(kernel, height, maxDragHeight);
        } else if (internalView != null) {
            ViewGroup.LayoutParams params = internalView.getLayoutParams();
            if (params instanceof SmartRefreshLayout.LayoutParams) {
                kernel.requestDrawBackgroundFor(this, ((SmartRefreshLayout.LayoutParams) params).backgroundColor);
            }
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (internalComponent == null || internalComponent == this) return;
        internalComponent.onStartAnimator(refreshLayout, height, maxDragHeight);
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (internalComponent == null || internalComponent == this) return;
        internalComponent.onReleased(refreshLayout, height, maxDragHeight);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (internalComponent == null || internalComponent == this) return;
        internalComponent.onMoving(isDragging, percent, offset, height, maxDragHeight);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (internalComponent == null || internalComponent == this) return;
        // A header wrapping a footer converts footer-kind states with toHeader, and a footer
        // wrapping a header converts header-kind states with toFooter, before the wrapped
        // component sees them.
        if (this instanceof RefreshHeader && internalComponent instanceof RefreshFooter) {//Header嵌套Footer
            if (oldState.isFooter) oldState = oldState.toHeader();
            if (newState.isFooter) newState = newState.toHeader();
        } else if (this instanceof RefreshFooter && internalComponent instanceof RefreshHeader) {//Footer嵌套Header
            if (oldState.isHeader) oldState = oldState.toFooter();
            if (newState.isHeader) newState = newState.toFooter();
        }
        if (internalComponent != null) {
            internalComponent.onStateChanged(refreshLayout, oldState, newState);
        }
    }

    @Override
    public @NonNull SpinnerStyle getSpinnerStyle() {
        // Resolution order: cached value, then the delegate's style, then the view's layout
        // params, then height rules, then Translate.
        if (spinnerStyle != null)  return spinnerStyle;
        // The delegate's answer is not cached, so each call asks the delegate again.
        if (internalComponent != null && internalComponent != this) {
            return internalComponent.getSpinnerStyle();
        }
        if (internalView != null) {
            ViewGroup.LayoutParams params = internalView.getLayoutParams();
            if (params instanceof SmartRefreshLayout.LayoutParams) {
                spinnerStyle = ((SmartRefreshLayout.LayoutParams) params).spinnerStyle;
                if (spinnerStyle != null) {
                    return spinnerStyle;
                }
            }
            // A height of 0 or MATCH_PARENT selects the first entry in SpinnerStyle.values whose
            // scale flag is set, and caches it.
            if (params != null && (params.height == 0 || params.height == ViewGroup.LayoutParams.MATCH_PARENT)) {
                for (SpinnerStyle style : SpinnerStyle.values) {
                    if (style.scale) {
                        return spinnerStyle = style;
                    }
                }
            }
        }
        // The Translate fallback is cached as well, so later calls return it at once.
        return spinnerStyle = SpinnerStyle.Translate;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Returns 0 when there is no delegate; otherwise it returns the delegate's result.
        if (internalComponent == null || internalComponent == this) return 0;
        return internalComponent.onFinish(refreshLayout, success);
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        if (internalComponent == null || internalComponent == this) return;
        internalComponent.onHorizontalDrag(percentX, offsetX, offsetMax);
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is reported only when a separate delegate exists and supports it.
        return internalComponent != null && internalComponent != this && internalComponent.isSupportHorizontalDrag();
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        if (internalComponent == null || internalComponent == this) return;
        internalComponent.setPrimaryColors(colors);
    }

    @SuppressLint("RestrictedApi")
    public boolean setNoMoreData(boolean noMoreData) {
        // Returns false unless the delegate is a footer, in which case the footer's own answer is
        // returned.
        return internalComponent instanceof RefreshFooter && ((RefreshFooter) internalComponent).setNoMoreData(noMoreData);
    }

    /**
     * Always returns false, so this base never opens itself.
     */
    @Override
    public boolean autoOpen(int scrollHeight, float speed, boolean toIdle) { return false; }

    @Override
    public boolean equals(Object obj) {
        // Two components count as equal when they expose the same view, so a wrapper equals the
        // component whose view it wraps.
        if (super.equals(obj)) {
            return true;
        } else if (obj instanceof RefreshComponent) {
            return getView() == ((RefreshComponent) obj).getView();
        }
        return false;
    }
}
