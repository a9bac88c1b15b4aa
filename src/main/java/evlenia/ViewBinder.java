/*
 * Base type whose subclasses attach behaviour to a given Android View.
 */
package evlenia;

import android.view.View;

public abstract class ViewBinder {
    public abstract void bind(View view);
}
