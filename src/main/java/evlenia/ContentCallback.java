/*
 * Callback contract that reports either an error value or an attached view.
 */
package evlenia;

import android.view.View;

public interface ContentCallback {
   void onError(NamedValue2 error);

   void onViewAttached(View view);
}
