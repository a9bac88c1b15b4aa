/*
 * Binds the tab_switcher layout to a holder of its root and five children. inflate creates the
 * tree and hands it to bind. bind finds each child by id in sequence and builds the holder only
 * when all are present. Otherwise it throws a NullPointerException ending with the missing child's
 * resource name. The root is cast to LinearLayout, so the layout's top view must be one.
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
import com.peltalio.browser.view.discretescrollview.DiscreteScrollView;

public final class TabSwitcherBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView addTabButton;

    @NonNull
    public final TextView closeAllButton;

    @NonNull
    public final ImageView closeTabButton;

    @NonNull
    public final TextView tabCountText;

    @NonNull
    public final DiscreteScrollView tabScrollView;

    public TabSwitcherBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView addTabButton,
            @NonNull TextView closeAllButton,
            @NonNull ImageView closeTabButton,
            @NonNull TextView tabCountText,
            @NonNull DiscreteScrollView tabScrollView) {
        this.rootView = rootView;
        this.addTabButton = addTabButton;
        this.closeAllButton = closeAllButton;
        this.closeTabButton = closeTabButton;
        this.tabCountText = tabCountText;
        this.tabScrollView = tabScrollView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is returned unattached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabSwitcherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never done by the inflater; the addView below does it instead, while
        // parent still supplies layout params. parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.tab_switcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabSwitcherBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a break it identifies the child that was not
        // found.
        int id;
        // A failed lookup breaks out of this labelled block and skips the return. Since lookups
        // run in order, the earliest missing child is reported: if tab_switcher_add is absent, the
        // later ids are never looked up.
        missingId: {
            id = R.id.tab_switcher_add;
            ImageView addTabButton = ViewBindings.findChildViewById(rootView, id);
            if (addTabButton == null) {
                break missingId;
            }

            id = R.id.tab_switcher_close_all;
            TextView closeAllButton = ViewBindings.findChildViewById(rootView, id);
            if (closeAllButton == null) {
                break missingId;
            }

            id = R.id.tab_switcher_close;
            ImageView closeTabButton = ViewBindings.findChildViewById(rootView, id);
            if (closeTabButton == null) {
                break missingId;
            }

            id = R.id.tab_switcher_count;
            TextView tabCountText = ViewBindings.findChildViewById(rootView, id);
            if (tabCountText == null) {
                break missingId;
            }

            id = R.id.tab_switcher_list;
            DiscreteScrollView tabScrollView = ViewBindings.findChildViewById(rootView, id);
            if (tabScrollView == null) {
                break missingId;
            }

            // Runs only when all five children were found; a non-LinearLayout root throws
            // ClassCastException at the cast.
            return new TabSwitcherBinding((LinearLayout) rootView, addTabButton, closeAllButton, closeTabButton, tabCountText, tabScrollView);
        }
        // The package-qualified resource name of the missing id becomes the end of the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
