/*
 * A weak reference to a View, so holding it does not keep the view from being collected.
 */
package evlenia;

import android.view.View;

import java.lang.ref.WeakReference;

public class WeakViewRef extends WeakReference<View> {
    public WeakViewRef(View referent) {
        super(referent);
    }
}
