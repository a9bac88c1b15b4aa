/*
 * Swipe check that defers to the delegate when one is set. Without a delegate, it asks SmartUtil
 * whether the view can refresh or load more at the stored touch point.
 */
package evlenia;

import android.graphics.PointF;
import android.view.View;

import com.scwang.smart.refresh.layout.util.SmartUtil;

public class TouchPointFilter
implements SwipeCallback {
    public PointF point;
    public SwipeCallback delegate;
    public boolean useSlop = true;

    @Override
    public boolean canStart(View view) {
        SwipeCallback swipeCallback = this.delegate;
        if (swipeCallback != null) {
            return swipeCallback.canStart(view);
        }
        return SmartUtil.canRefresh(view, this.point);
    }

    @Override
    public boolean canEnd(View view) {
        SwipeCallback swipeCallback = this.delegate;
        if (swipeCallback != null) {
            return swipeCallback.canEnd(view);
        }
        // useSlop is passed only on this load-more path; the refresh check does not use it.
        return SmartUtil.canLoadMore(view, this.point, this.useSlop);
    }
}
