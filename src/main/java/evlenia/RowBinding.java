/*
 * Wraps a row layout whose root view is a ConstraintLayout as a ViewBinding; both inflate paths
 * build the view and hand it to bind.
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

public final class RowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public RowBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RowBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The cast throws ClassCastException when the view is not a ConstraintLayout.
        return new RowBinding((ConstraintLayout) view);
    }

    @NonNull
    public static RowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent supplies layout params while attachToRoot stays false; the view is added
        // separately, and attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
