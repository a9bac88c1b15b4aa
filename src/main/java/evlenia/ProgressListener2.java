/*
 * Callback that reports progress for an item with a completion flag; its use is restricted to the
 * library group.
 */
package evlenia;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public interface ProgressListener2<S> {
  void update(@NonNull S item, float progress, boolean finished);
}
