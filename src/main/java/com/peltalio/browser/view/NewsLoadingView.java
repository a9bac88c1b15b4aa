/*
 * Wraps an inflated loading-state layout that holds a progress animation, an empty-date layout, a
 * network-error layout and a reload button. Reload clicks are forwarded to a RetryListener set by
 * the caller.
 */
package com.peltalio.browser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import evlenia.LoadingStateBinding;
import evlenia.NotNull;
import evlenia.Nullable;

public final class NewsLoadingView extends ConstraintLayout {
    @NotNull
    public final LoadingStateBinding binding;
    @Nullable
    public RetryListener retryListener;

    public NewsLoadingView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflated with attach set to true, so the layout's views become children of this
        // ConstraintLayout and no addView is needed.
        binding = LoadingStateBinding.inflate(LayoutInflater.from(context), this, true);
        bindListeners();
    }

    public final void bindListeners() {
        // The listener is read at click time, so it can be set or replaced after construction.
        // Clicks do nothing while it is null.
        binding.tvReload.setOnClickListener(clicked -> onRetryClick(this, clicked));
    }

    public static final void onRetryClick(NewsLoadingView view, View clicked) {
        RetryListener retryListener = view.retryListener;
        if (retryListener != null) {
            retryListener.onRetry();
        }
    }

    public final void setProgressVisible(boolean z) {
        if (z) {
            binding.loadingLottie.setVisibility(8);
        } else {
            binding.loadingLottie.setVisibility(0);
        }
    }

    public final void setDateEmptyVisible(boolean z) {
        if (z) {
            binding.dateEmptyLayout.setVisibility(8);
        } else {
            binding.dateEmptyLayout.setVisibility(0);
        }
    }

    public final void setContentVisible(boolean z) {
        if (z) {
            binding.netErrorLayout.setVisibility(8);
        } else {
            binding.netErrorLayout.setVisibility(0);
        }
    }

    @Nullable
    public final RetryListener getRetryListener() {
        return retryListener;
    }

    public final void setRetryListener(@Nullable RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * Callback for the reload button. It receives neither the clicked view nor any state.
     */
    public interface RetryListener {
        void onRetry();
    }
}
