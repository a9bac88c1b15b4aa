/*
 * Defines a self-typed checkable view contract: an implementer exposes its view ID and takes a
 * listener whose callback receives the implementer itself, typed as T, with its new checked state.
 */
package evlenia;

import android.widget.Checkable;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface CheckableView<T extends CheckableView<T>> extends Checkable {

    public interface OnCheckedChangeListener<C> {
        public abstract void onCheckedChanged(C checkable, boolean checked);
    }

    @IdRes
    public abstract int getId();
    public abstract void setOnCheckedChangeListener(@Nullable OnCheckedChangeListener<T> onCheckedChangeListener);
}
