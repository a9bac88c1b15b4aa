/*
 * Wraps an inflated layout whose root is a LinearLayout holding five child views, exposing each as
 * a typed field. Callers either use inflate, which always inflates detached and then optionally
 * adds the root to the parent, or pass an existing view to bind. bind looks up each child by id in
 * a fixed order and throws a NullPointerException naming the first id it cannot find. The root is
 * cast once and stored twice, as rootView and rootContainer.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.bigo.ads.R;

public final class LinesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final View line4;

    @NonNull
    public final View line5;

    /**
     * Same object as rootView, since bind passes the cast root for both.
     */
    @NonNull
    public final LinearLayout rootContainer;

    public LinesBinding(@NonNull LinearLayout rootView, @NonNull View line1, @NonNull View line2,
                         @NonNull View line3, @NonNull View line4, @NonNull View line5,
                         @NonNull LinearLayout rootContainer) {
        this.rootView = rootView;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and stays detached until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        // attachToRoot is always false so inflate returns the layout root rather than the parent,
        // while a non-null parent still supplies layout params.
        View root = inflater.inflate(com.peltalio.browser.R.layout.la, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinesBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break the message can name the missing one.
        int id;
        // Any failed lookup breaks to the throw below; reaching the return means all five children
        // were found.
        missingId: {
            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = com.peltalio.browser.R.id.vp;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = com.peltalio.browser.R.id.vq;
            View line4 = ViewBindings.findChildViewById(rootView, id);
            if (line4 == null) {
                break missingId;
            }

            id = com.peltalio.browser.R.id.vr;
            View line5 = ViewBindings.findChildViewById(rootView, id);
            if (line5 == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            LinearLayout rootContainer = (LinearLayout) rootView;

            return new LinesBinding((LinearLayout) rootView, line1, line2, line3, line4, line5,
                    rootContainer);
        }
        // Runs only after a break and turns the numeric id into its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is a fixed prefix followed by that resource name.
        throw new NullPointerException(StringDecoder.decode(new byte[]{-11, 0, -53, 26, -47, 7, -33, 73, -54, 12, -55, 28, -47, 27, -35, 13, -104, 31, -47, 12, -49, 73, -49, 0, -52, 1, -104, 32, -4, 83, -104}, new byte[]{-72, 105}).concat(missingId));
    }
}
