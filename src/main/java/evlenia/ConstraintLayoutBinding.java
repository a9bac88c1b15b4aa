/*
 * View binding for a layout whose root is a ConstraintLayout. inflate loads the layout, attaches
 * it to the parent only when asked, and passes the view to bind, which casts and wraps it. getRoot
 * then hands back that same root.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltalio.browser.R;

public final class ConstraintLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public ConstraintLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.root = rootView;
    }

    /**
     * A null view makes this throw NullPointerException; a non-null view that is not a
     * ConstraintLayout fails the cast with ClassCastException.
     */
    @NonNull
    public static ConstraintLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } else {
            return new ConstraintLayoutBinding((ConstraintLayout)rootView);
        }
    }

    @NonNull
    public static ConstraintLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated view itself rather than the
        // parent, which is why attaching is done by hand afterwards.
        View view = inflater.inflate(R.layout.binding_root, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Equivalent to inflate with no parent and no attachment.
     */
    @NonNull
    public static ConstraintLayoutBinding inflateDetached(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
