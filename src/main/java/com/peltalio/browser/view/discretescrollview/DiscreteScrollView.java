/*
 * Pairs a horizontal LinearLayoutManager with a PagerSnapHelper so scrolling stops with one item
 * centered, and reports scroll start and end to its listeners. The current item is worked out from
 * the snap helper's choice of view, and each state change looks it up again before any listener is
 * told.
 */
package com.peltalio.browser.view.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal list that snaps one item to the center, and tells listeners when scrolling starts
 * and ends on an item.
 */
public class DiscreteScrollView extends RecyclerView {

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition,
                      @Nullable T currentHolder, @Nullable T newCurrent);
    }

    public final List<ScrollStateChangeListener<ViewHolder>> scrollStateChangeListeners = new ArrayList<>();
    public final PagerSnapHelper snapHelper = new PagerSnapHelper();
    public final LinearLayoutManager layoutManager;

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
    }

    /**
     * Sets how many off-screen item views the list keeps without rebinding them.
     */
    public void setOffscreenItems(int items) {
        setItemViewCacheSize(items);
    }

    public int getCurrentItem() {
        // The snap view is the child closest to the list's center; with no children laid out there
        // is none, and the result is NO_POSITION.
        android.view.View snapView = snapHelper.findSnapView(layoutManager);
        return snapView == null ? NO_POSITION : getChildAdapterPosition(snapView);
    }

    @SuppressWarnings("unchecked")
    public void addScrollStateChangeListener(@NonNull ScrollStateChangeListener<?> listener) {
        // The cast is unchecked, so a listener's holder type must match the adapter's holders or a
        // ClassCastException surfaces when a callback runs.
        scrollStateChangeListeners.add((ScrollStateChangeListener<ViewHolder>) listener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        int position = getCurrentItem();
        ViewHolder holder = position == NO_POSITION ? null : findViewHolderForAdapterPosition(position);
        // No listener is told anything while no item is centered or its holder is not bound, for
        // example on an empty adapter.
        if (holder == null) {
            return;
        }
        for (ScrollStateChangeListener<ViewHolder> listener : scrollStateChangeListeners) {
            // SCROLL_STATE_SETTLING matches neither branch, so a fling reports only its drag start
            // and its idle end.
            if (state == SCROLL_STATE_IDLE) {
                listener.onScrollEnd(holder, position);
            } else if (state == SCROLL_STATE_DRAGGING) {
                listener.onScrollStart(holder, position);
            }
        }
    }
}
