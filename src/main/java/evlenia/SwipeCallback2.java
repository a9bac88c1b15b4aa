/*
 * Callback interface through which swipe handling on RecyclerView rows reports a finished swipe
 * with its direction, selection and clearing with the action state, and per-frame drawing with
 * offsets and whether the gesture is active.
 */
package evlenia;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public interface SwipeCallback2 {

    void onSwiped(RecyclerView.ViewHolder viewHolder, final int swipeDir);

    void onSelected(RecyclerView.ViewHolder viewHolder, int actionState);

    void onClear(RecyclerView.ViewHolder viewHolder, int actionState);

    void onChildDraw(Canvas c, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
}
