/*
 * Binds the suggestion_view layout to a holder of its root and six children. inflate builds the
 * view tree and passes it to bind. bind looks each child up by id in a fixed order and returns the
 * holder only when every lookup succeeds. Otherwise it throws a NullPointerException whose message
 * ends with the missing child's resource name. The root must be a LinearLayout, because bind casts
 * it.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;

public final class SuggestionViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final EditText inputView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView searchButton;

    public SuggestionViewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backButton,
            @NonNull ImageView clearButton,
            @NonNull ImageView iconView,
            @NonNull EditText inputView,
            @NonNull RecyclerView recyclerView,
            @NonNull ImageView searchButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.iconView = iconView;
        this.inputView = inputView;
        this.recyclerView = recyclerView;
        this.searchButton = searchButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SuggestionViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater gets no layout params from a container, and the root is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SuggestionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; attaching is left to the addView below, while parent
        // still supplies layout params. When attachToParent is true, parent must be non-null or
        // addView fails.
        View root = inflater.inflate(R.layout.suggestion_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SuggestionViewBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id of the child that was not
        // found.
        int id;
        // Each failed lookup breaks out of this labelled block, which skips the return and falls
        // to the throw. Because lookups run in order, the first missing child is the one reported:
        // if both suggestion_clear and suggestion_list are absent, only suggestion_clear is named.
        missingId: {
            id = R.id.suggestion_back;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.suggestion_clear;
            ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.suggestion_icon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.suggestion_input;
            EditText inputView = ViewBindings.findChildViewById(rootView, id);
            if (inputView == null) {
                break missingId;
            }

            id = R.id.suggestion_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.suggestion_search;
            ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            // Reached only when all six lookups found a view; a root that is not a LinearLayout
            // fails here with ClassCastException.
            return new SuggestionViewBinding((LinearLayout) rootView, backButton, clearButton, iconView, inputView, recyclerView, searchButton);
        }
        // getResourceName gives the package-qualified name of the missing id, which is appended to
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
