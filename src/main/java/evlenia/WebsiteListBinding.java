/*
 * Binds the website_list layout, whose root must be a LinearLayout, to typed fields for three text
 * views, a close image and a RecyclerView. Both inflate overloads end in bind. bind looks each
 * child up by id in a fixed order and either builds the binding or throws on the first id it
 * cannot find, so a binding made by bind never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;

public final class WebsiteListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final TextView clearButton;

    @NonNull
    public final TextView confirmPanel;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RecyclerView recyclerView;

    public WebsiteListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView actionButton,
            @NonNull TextView clearButton,
            @NonNull TextView confirmPanel,
            @NonNull ImageView closeButton,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.clearButton = clearButton;
        this.confirmPanel = confirmPanel;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout parameters from a
     * parent.
     */
    @NonNull
    public static WebsiteListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebsiteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching. Attaching, when asked, is done by hand
        // below.
        View root = inflater.inflate(R.layout.website_list, parent, false);
        // With attachToParent true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebsiteListBinding bind(@NonNull View rootView) {
        // id always holds the id tried last. When a lookup fails, the break leaves the labeled
        // block with id naming the missing view.
        int id;
        missingId: {
            id = R.id.aax;
            TextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.aay;
            TextView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.aaz;
            TextView confirmPanel = ViewBindings.findChildViewById(rootView, id);
            if (confirmPanel == null) {
                break missingId;
            }

            id = R.id.ab6;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.website_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new WebsiteListBinding((LinearLayout) rootView, actionButton, clearButton, confirmPanel, closeButton, recyclerView);
        }
        // getResourceName returns the full package:type/entry name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException whose message ends with the missing view's resource name.
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
