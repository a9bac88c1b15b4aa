/*
 * ViewCallback that is also told to enable or disable a given View.
 */
package evlenia;

import android.view.View;

public interface ViewStateListener extends ViewCallback {
  void setViewEnabled(View view, boolean enabled);
}
