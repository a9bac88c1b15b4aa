package evlenia;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarScrollBinder {

    public static void bindAppBarOffset(View view, final PageController controller, final ScrollStateCallback callback) {
        try {
            if (view instanceof CoordinatorLayout) {
                CoordinatorLayout viewGroup = (CoordinatorLayout) view;
                int count = viewGroup.getChildCount();
                controller.getContent().setScrollingEnabled(false);
                for (int index = count - 1; index >= 0; index--) {
                    View childView = viewGroup.getChildAt(index);
                    if (childView instanceof AppBarLayout) {
                        AppBarLayout appBarLayout1 = (AppBarLayout) childView;
                        appBarLayout1.otsobuwuo(new AppBarLayout.owbbueb() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                callback.onAppBarStateChanged(verticalOffset >= 0, appBarLayout.orw() + verticalOffset <= 0);
                            }
                        });
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
