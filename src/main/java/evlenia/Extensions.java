/*
 * Static view helpers: a tag string from an object's simple class name, a click listener that
 * drops clicks within 400 ms of the last accepted click on any view, and a Celsius-to-Fahrenheit
 * conversion (100 gives 212).
 */
package evlenia;

import android.os.SystemClock;
import android.view.View;

public final class Extensions {
   // Shared by every debounced listener.
   public static long lastClickTime = 0L;

   @NotNullable
   public static final String getTag(@NotNullable Object obj) {
      String tag = obj.getClass().getSimpleName();
      // A 30-character simple name keeps only its first 23 characters; shorter names are returned
      // unchanged.
      if (tag.length() > 23) {
         tag = tag.substring(0, 23);
      }

      return tag;
   }

   public static final void setOnDebouncedClickListener(@NotNullable View view, @NotNullable UnaryFunction<? super View, NoResult> onClick) {
      view.setOnClickListener(clicked -> invokeDebounced(onClick, clicked));
   }

   // Runs the action only if more than 400 ms have passed since the last run.
   public static final void invokeDebounced(UnaryFunction onClick, View view) {
      long currentClickTime = SystemClock.elapsedRealtime();
      if (currentClickTime - lastClickTime > 400L) {
         onClick.invoke(view);
         lastClickTime = currentClickTime;
      }

   }

   public static final float toFahrenheit(float celsius) {
      return 32.0F + celsius * 1.8F;
   }
}
