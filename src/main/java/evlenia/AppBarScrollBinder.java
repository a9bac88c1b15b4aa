/*
 * Reports the scroll position of a CoordinatorLayout's app bars to a refresh-layout callback,
 * telling it when an app bar is fully expanded or fully collapsed.
 */
package evlenia;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener;

public class AppBarScrollBinder {

    /**
     * A view that is not a CoordinatorLayout is left alone, and nested scrolling on the refresh
     * layout stays as it was.
     */
    public static void bindAppBarOffset(View view, final RefreshKernel controller, final CoordinatorLayoutListener callback) {
        try {
            if (view instanceof CoordinatorLayout) {
                CoordinatorLayout viewGroup = (CoordinatorLayout) view;
                int count = viewGroup.getChildCount();
                controller.getRefreshLayout().setEnableNestedScroll(false);
                // Children are walked from last to first, and every AppBarLayout child gets its
                // own listener, so each app bar reports separately.
                for (int index = count - 1; index >= 0; index--) {
                    View childView = viewGroup.getChildAt(index);
                    if (childView instanceof AppBarLayout) {
                        AppBarLayout appBarLayout1 = (AppBarLayout) childView;
                        appBarLayout1.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                // An offset of 0 makes the first flag true (fully expanded); with
                                // a scroll range of 200 and an offset of -200 the sum is 0, so the
                                // second flag is true (fully collapsed).
                                callback.onCoordinatorUpdate(verticalOffset >= 0, appBarLayout.getTotalScrollRange() + verticalOffset <= 0);
                            }
                        });
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure, such as a null controller or callback, is printed and swallowed;
            // listeners attached before the failure stay attached.
            e.printStackTrace();
        }
    }
}
