/*
 * Throttles clicks on one view so that the owning TodayTomorrowView's click action runs only when
 * more than delayMillis have passed since the last accepted click on that view; Checkable views
 * are never throttled.
 */
package evlenia;

import android.view.View;
import android.widget.Checkable;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 单击事件
 */
@DebugSourceMap(
   "SMAP\nCommonExt.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CommonExt.kt\nweather/common/utils/CommonExt$singleClick$1\n+ 2 A2TodayTomorrow.kt\ncom/browser/weather/ui/view/A2TodayTomorrow\n*L\n1#1,286:1\n23#2,2:287\n*E\n"
)
public final class SingleClickListener implements View.OnClickListener {
   public final View clickedView;
   public final long delayMillis;
   public final TodayTomorrowView todayTomorrowView;

   public SingleClickListener(View clickedView, long delayMillis, TodayTomorrowView todayTomorrowView) {
      this.clickedView = clickedView;
      this.delayMillis = delayMillis;
      this.todayTomorrowView = todayTomorrowView;
   }

   @Override
   public final void onClick(View it) {
      long currentTime = System.currentTimeMillis();
      // The last click time is stored per view through CommonExtKt, so it is shared by every
      // listener on the same view; for example, with a delay of 800, a last click at 1000 and a
      // new click at 1700, the gap of 700 does not exceed 800, so the click is ignored.
      if (currentTime - CommonExtKt.getLastClickTime(this.clickedView) > this.delayMillis || this.clickedView instanceof Checkable) {
         CommonExtKt.setLastClickTime(this.clickedView, currentTime);
         // The cast throws ClassCastException unless the clicked view is a ConstraintLayout.
         ConstraintLayout layout = (ConstraintLayout)this.clickedView;
         // The action is read at click time, so a later setClickAction takes effect without
         // registering a new listener.
         Action<VoidResult> action = this.todayTomorrowView.getClickAction();
         if (action != null) {
            action.invoke();
         }
      }

   }
}
