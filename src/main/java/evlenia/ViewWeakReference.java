/*
 * Weak reference to a View, so holding it here does not keep the View alive.
 */
package evlenia;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewWeakReference extends WeakReference<View> {
    public ViewWeakReference(View view) {
        super(view);
    }
}
