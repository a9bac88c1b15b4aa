/*
 * Binds the dialog layout to typed views. inflate inflates the layout without attaching it, adds
 * it to the parent only when asked, then hands it to bind. bind looks up the title, message,
 * positive and negative TextViews in that order and fails on the first one absent with a
 * NullPointerException naming its resource. The root must be a ConstraintLayout.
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

public final class CommonDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView negativeButton;

    @NonNull
    public final TextView positiveButton;

    @NonNull
    public final TextView titleView;

    public CommonDialogBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView titleView,
            @NonNull TextView messageView,
            @NonNull TextView positiveButton,
            @NonNull TextView negativeButton
    ) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.messageView = messageView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    @NonNull
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached; when attachToParent is true, parent must be
        // non-null for the addView below.
        View view = inflater.inflate(ResourceIds2.LayoutIds.dialogLayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CommonDialogBinding bind(@NonNull View view) {
        // id always holds the ID currently sought, so after a failed lookup it names the first
        // missing view; for example, if the message view is absent, the error names messageId's
        // resource.
        int id = ResourceIds2.TextIds.titleId;

        TextView title = ViewBindings.findChildViewById(view, id);

        if (title != null) {
            id = ResourceIds2.TextIds.messageId;

            TextView message = ViewBindings.findChildViewById(view, id);

            if (message != null) {
                id = ResourceIds2.TextIds.positiveId;

                TextView positive = ViewBindings.findChildViewById(view, id);

                if (positive != null) {
                    id = ResourceIds2.TextIds.negativeId;

                    TextView negative = ViewBindings.findChildViewById(view, id);

                    if (negative != null) {
                        // The root view itself is cast, so bind throws ClassCastException for a
                        // root that is not a ConstraintLayout.
                        return new CommonDialogBinding(
                                (ConstraintLayout) view,
                                title,
                                message,
                                positive,
                                negative
                        );
                    }
                }
            }
        }

        String missingId = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
