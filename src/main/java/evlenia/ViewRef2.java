/*
 * Holds a View weakly, so this reference alone does not keep the view from being garbage
 * collected.
 */
package evlenia;

import android.view.View;

import java.lang.ref.WeakReference;

public class ViewRef2
        extends WeakReference<View> {

    public ViewRef2(View referent) {
        super(referent);
    }
}
