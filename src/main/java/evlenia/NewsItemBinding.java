/*
 * Holds typed references to the views of the R.layout.l5 item: a ShapeableImageView cover and two
 * TextViews under a ConstraintLayout root. inflate builds the view tree and hands it to bind. bind
 * looks up each child by id and fails fast with a NullPointerException naming the first id it
 * cannot find. A layout edit that drops or renames one of these views therefore breaks at bind
 * time rather than later, when a field is used.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.peltalio.browser.R;

public final class NewsItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout infoGroup;

    @NonNull
    public final ShapeableImageView ivNewsCover;

    @NonNull
    public final TextView tvNewsName;

    @NonNull
    public final TextView tvNewsTitle;

    public NewsItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout infoGroup, @NonNull ShapeableImageView ivNewsCover,
            @NonNull TextView tvNewsName, @NonNull TextView tvNewsTitle) {
        this.root = rootView;
        this.infoGroup = infoGroup;
        this.ivNewsCover = ivNewsCover;
        this.tvNewsName = tvNewsName;
        this.tvNewsTitle = tvNewsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static NewsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added by hand, so the returned root is the
        // item itself rather than the parent. parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.l5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsItemBinding bind(@NonNull View rootView) {
        // The root view also serves as the info group
        ConstraintLayout infoGroup = (ConstraintLayout) rootView;

        int id;
        // Each lookup stores its id before searching, so after a break the id names the missing
        // view; for example, a missing R.id.af1 puts that resource name in the exception message.
        missingId:
        {
            id = R.id.tv;
            ShapeableImageView ivNewsCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNewsCover == null) {
                break missingId;
            }

            id = R.id.af1;
            TextView tvNewsName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNewsName == null) {
                break missingId;
            }

            id = R.id.af2;
            TextView tvNewsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNewsTitle == null) {
                break missingId;
            }

            // This is reached only when all three children exist; root and infoGroup end up as the
            // same object.
            return new NewsItemBinding((ConstraintLayout) rootView, infoGroup, ivNewsCover,
                    tvNewsName, tvNewsTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).
                concat(missingId));
    }
}
