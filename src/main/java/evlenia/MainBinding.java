/*
 * View binding for the about layout. It inflates the layout, then finds an image view and two text
 * views by id under a LinearLayout root and keeps them as fields. bind throws NullPointerException
 * naming the first id it can't find.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;

public final class MainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backView;

    @NonNull
    public final TextView firstItemView;

    @NonNull
    public final TextView secondItemView;

    public MainBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backView,
            @NonNull TextView firstItemView,
            @NonNull TextView secondItemView) {
        this.rootView = rootView;
        this.backView = backView;
        this.firstItemView = firstItemView;
        this.secondItemView = secondItemView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view by hand, so the returned root
        // is the layout's own root and not the parent.
        View root = inflater.inflate(R.layout.about, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block, leaving id set to the missing
        // view's id and skipping the constructor.
        missingId: {
            id = R.id.aaf;
            ImageView backView = ViewBindings.findChildViewById(rootView, id);
            if (backView == null) {
                break missingId;
            }

            id = R.id.a6y;
            TextView firstItemView = ViewBindings.findChildViewById(rootView, id);
            if (firstItemView == null) {
                break missingId;
            }

            id = R.id.a70;
            TextView secondItemView = ViewBindings.findChildViewById(rootView, id);
            if (secondItemView == null) {
                break missingId;
            }

            // This assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new MainBinding((LinearLayout) rootView, backView, firstItemView, secondItemView);
        }
        // getResourceName gives the package:type/entry name of the missing id, which is used in
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
