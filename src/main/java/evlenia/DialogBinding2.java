/*
 * Binds a dialog layout with a title, content text, input field and two text buttons to typed
 * fields, so callers reach every child view through one object. inflate builds the view tree from
 * the layout resource and hands its root to bind, which looks up each child by id. inflateDetached
 * is inflate with no parent. getRoot returns the root, which the layout must make a LinearLayout.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;

public final class DialogBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final TextView titleText;

    public DialogBinding2(@NonNull LinearLayout rootView, @NonNull TextView cancelButton, @NonNull TextView confirmButton, @NonNull TextView contentText, @NonNull EditText inputEdit, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.contentText = contentText;
        this.inputEdit = inputEdit;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view afterwards, so bind receives the layout's
        // own root rather than the parent; with attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.fc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogBinding2 inflateDetached(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DialogBinding2 bind(@NonNull View rootView) {
        // id is set before each lookup, so when one returns null it still holds the id of the
        // first missing child.
        int id = R.id.adf;
        TextView cancelButton = ViewBindings.findChildViewById(rootView, R.id.adf);
        if (cancelButton != null) {
            id = R.id.adn;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, R.id.adn);
            if (confirmButton != null) {
                id = R.id.ado;
                TextView contentText = ViewBindings.findChildViewById(rootView, R.id.ado);
                if (contentText != null) {
                    id = R.id.ae9;
                    EditText inputEdit = ViewBindings.findChildViewById(rootView, R.id.ae9);
                    if (inputEdit != null) {
                        id = R.id.ag8;
                        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.ag8);
                        if (titleText != null) {
                            // The cast throws ClassCastException if the layout's root is not a
                            // LinearLayout.
                            return new DialogBinding2((LinearLayout) rootView, cancelButton, confirmButton, contentText, inputEdit, titleText);
                        }
                    }
                }
            }
        }

        // Reached when any child is missing; the message ends with the resource name of that
        // child's id.
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
    }
}
