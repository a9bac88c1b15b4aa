/*
 * Holds typed references to the views of one inflated history list layout: a ConstraintLayout
 * root, an empty-state image, layout and text, and a RecyclerView. inflate creates the layout and
 * passes its root to bind, which looks up each child by id and builds the holder only when all
 * four are found.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;

public final class HistoryListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView bookmarkEmptyImg;

    @NonNull
    public final ConstraintLayout historyEmptyLayout;

    @NonNull
    public final AppCompatTextView historyEmptyTips;

    @NonNull
    public final RecyclerView historyList;

    public HistoryListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bookmarkEmptyImg,
                                @NonNull ConstraintLayout historyEmptyLayout, @NonNull AppCompatTextView historyEmptyTips,
                                @NonNull RecyclerView historyList) {
        this.rootView = rootView;
        this.bookmarkEmptyImg = bookmarkEmptyImg;
        this.historyEmptyLayout = historyEmptyLayout;
        this.historyEmptyTips = historyEmptyTips;
        this.historyList = historyList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view by hand afterwards, so parent must
        // be non-null whenever attachToParent is true or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryListBinding bind(@NonNull View rootView) {
        // Keeps the id looked up last, so after a failed lookup it names the view that was not
        // found.
        int id;
        // Each lookup breaks out of this labeled block as soon as a child is null, which skips the
        // later lookups and the constructor.
        missingId: {
            id = R.id.f8;
            AppCompatImageView f8 = ViewBindings.findChildViewById(rootView, id);
            if (f8 == null) {
                break missingId;
            }

            id = R.id.p6;
            ConstraintLayout p6 = ViewBindings.findChildViewById(rootView, id);
            if (p6 == null) {
                break missingId;
            }

            id = R.id.p7;
            AppCompatTextView p7 = ViewBindings.findChildViewById(rootView, id);
            if (p7 == null) {
                break missingId;
            }

            id = R.id.pb;
            RecyclerView pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a root of any other type fails with
            // ClassCastException.
            return new HistoryListBinding((ConstraintLayout) rootView, f8, p6, p7, pb);
        }
        // Reached only after a break; the message ends with the resource name of the id that
        // failed and is thrown as a NullPointerException.
        String missingId = StringDecoder.decode(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
