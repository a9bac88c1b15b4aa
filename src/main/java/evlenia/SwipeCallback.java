package evlenia;

import android.view.View;

/** Decides whether a swipe may start or end on a view (TouchPointFilter's checks). */
public interface SwipeCallback {
    boolean canStart(View view);

    boolean canEnd(View view);
}
