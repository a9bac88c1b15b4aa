/*
 * Debounces clicks on one view and, for each click that passes, runs the forecast view's refresh
 * callback if one is set. The time of the last accepted click is read and written through
 * CommonExtKt for the target view.
 */
package evlenia;

import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HourlyForecastView$SingleClickListener implements View.OnClickListener {
   public final View targetView;
   public final long debounceTime;
   public final HourlyForecastView forecastView;

   @Override
   public final void onClick(View view) {
      long currentTime = System.currentTimeMillis();
      // With a debounceTime of 500, a click 400 ms after an accepted one is dropped, while one 600
      // ms after passes; Checkable views pass every time.
      if (currentTime - CommonExtKt.getLastClickTime(this.targetView) > this.debounceTime || this.targetView instanceof Checkable) {
         CommonExtKt.setLastClickTime(this.targetView, currentTime);
         TextView textView = (TextView) this.targetView;
         Function0<Unit> callback = this.forecastView.getRefreshCallback();
         if (callback != null) {
            callback.invoke();
         }
      }

   }

   public HourlyForecastView$SingleClickListener(View targetView, long debounceTime, HourlyForecastView forecastView) {
      this.targetView = targetView;
      this.debounceTime = debounceTime;
      this.forecastView = forecastView;
   }
}
