/*
 * Library-group callback that receives either a loaded Typeface with an intermediate flag, or an
 * integer failure reason.
 */
package evlenia;

import android.graphics.Typeface;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public abstract class FontLoadCallback {
  public abstract void onFontLoaded(Typeface typeface, boolean isIntermediate);
  public abstract void onFontFailed(int reason);
}
