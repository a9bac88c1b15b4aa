/*
 * View binding for a dialog layout whose root must be a LinearLayout. inflate builds the layout,
 * adds it to the parent if asked, then passes it to bind. bind looks up six child views by ID,
 * then builds the binding with the root used as both rootView and dialogLayout. If any lookup
 * fails, it throws a NullPointerException naming the missing resource.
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

/**
 * View binding for the dialog layout.
 */
public final class DialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The Cancel download.
     */
    @NonNull
    public final ImageView cancelDownload;

    /**
     * The Dialog layout.
     */
    @NonNull
    public final LinearLayout dialogLayout;

    /**
     * The Image view.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * The Message.
     */
    @NonNull
    public final TextView message;

    /**
     * The Ok button.
     */
    @NonNull
    public final TextView okBtn;

    /**
     * The Title view.
     */
    @NonNull
    public final TextView titleView;

    /**
     * The Url view.
     */
    @NonNull
    public final TextView urlView;

    /**
     * Stores the given views as they are, with no checks; bind is the path that checks every view.
     */
    public DialogBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView cancelDownload, @NonNull LinearLayout dialogLayout,
            @NonNull ImageView imageView, @NonNull TextView message,
            @NonNull TextView okBtn, @NonNull TextView titleView,
            @NonNull TextView urlView) {
        this.rootView = rootView;
        this.cancelDownload = cancelDownload;
        this.dialogLayout = dialogLayout;
        this.imageView = imageView;
        this.message = message;
        this.okBtn = okBtn;
        this.titleView = titleView;
        this.urlView = urlView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate dialog binding.
     *
     * @param inflater the inflater
     * @return the dialog binding
     */
    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout parameters of the layout's root are not applied when it is
        // inflated.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate dialog binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the dialog binding
     */
    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters. Attaching manually keeps root as the
        // inflated view, because inflate with attach set to true would return the parent.
        View root = inflater.inflate(R.layout.jm, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind dialog binding.
     *
     * @param rootView the root view
     * @return the dialog binding
     */
    @NonNull
    public static DialogBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so on failure it holds the ID of the first missing child
        // for the error message.
        missingId: {
            id = R.id.gu;
            ImageView cancelDownload = ViewBindings.findChildViewById(rootView, R.id.gu);
            if (cancelDownload != null) {
                // The root is cast directly, so a root that is not a LinearLayout throws
                // ClassCastException instead of the missing-view error.
                LinearLayout dialogLayout = (LinearLayout) rootView;
                id = R.id.ql;
                ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.ql);
                if (imageView != null) {
                    id = com.applovin.sdk.R.id.message;
                    TextView message = ViewBindings.findChildViewById(rootView, com.applovin.sdk.R.id.message);
                    if (message != null) {
                        id = R.id.a21;
                        TextView okBtn = ViewBindings.findChildViewById(rootView, R.id.a21);
                        if (okBtn != null) {
                            id = R.id.aav;
                            TextView titleView = ViewBindings.findChildViewById(rootView, R.id.aav);
                            if (titleView != null) {
                                id = R.id.ah3;
                                TextView urlView = ViewBindings.findChildViewById(rootView, R.id.ah3);
                                if (urlView != null) {
                                    // The same root view fills both the rootView and dialogLayout
                                    // fields.
                                    return new DialogBinding(dialogLayout,
                                            cancelDownload, dialogLayout, imageView, message,
                                            okBtn, titleView, urlView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name in package:type/entry form, which is added to a
        // decoded prefix to form the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode
            ( new byte[]{}, new byte[] {}).concat(missingId));
    }
}
