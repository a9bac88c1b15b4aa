/*
 * Inflates or binds the history-row layout and exposes its eight views as final fields. bind looks
 * up seven children by id in a fixed order and casts each one to its expected widget type. The
 * root itself must be a LinearLayoutCompat. The inflate overloads inflate the layout, optionally
 * add it to a parent, then hand the view to bind, so both paths produce the same checked binding.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;

public final class HistoryItemBinding implements ViewBinding {
    /**
     * Same view that getRoot returns; every other field is found under it by id.
     */
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final AppCompatImageView historyItemClose;

    @NonNull
    public final AppCompatImageView historyItemIcon;

    @NonNull
    public final RelativeLayout historyItemRl;

    @NonNull
    public final AppCompatTextView historyItemTitle;

    @NonNull
    public final View historyTimeDivider;

    @NonNull
    public final LinearLayoutCompat historyTimeTitleLayout;

    @NonNull
    public final AppCompatTextView historyTimeTitleTv;

    public HistoryItemBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView historyItemClose,
            @NonNull AppCompatImageView historyItemIcon, @NonNull RelativeLayout historyItemRl,
            @NonNull AppCompatTextView historyItemTitle, @NonNull View historyTimeDivider,
            @NonNull LinearLayoutCompat historyTimeTitleLl,
            @NonNull AppCompatTextView historyTimeTitleTv) {
        this.root = rootView;
        this.historyItemClose = historyItemClose;
        this.historyItemIcon = historyItemIcon;
        this.historyItemRl = historyItemRl;
        this.historyItemTitle = historyItemTitle;
        this.historyTimeDivider = historyTimeDivider;
        this.historyTimeTitleLayout = historyTimeTitleLl;
        this.historyTimeTitleTv = historyTimeTitleTv;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params derived from one, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params generated for it. Attaching is
        // left to the explicit addView below, so the view is added at most once.
        View root = inflater.inflate(R.layout.g6, parent, false);
        // When attachToParent is true, the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so on the first missing view the break
        // leaves id naming exactly that view's resource.
        missingId:
        {
            id = R.id.p8;
            // findChildViewById returns null for a missing view; a view of another type instead
            // fails the cast with ClassCastException.
            AppCompatImageView historyItemClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (historyItemClose == null) {
                break missingId;
            }

            id = R.id.p9;
            AppCompatImageView historyItemIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (historyItemIcon == null) {
                break missingId;
            }

            id = R.id.p_;
            RelativeLayout historyItemRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (historyItemRl == null) {
                break missingId;
            }

            id = R.id.pa;
            AppCompatTextView historyItemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (historyItemTitle == null) {
                break missingId;
            }

            id = R.id.pc;
            View historyTimeDivider = ViewBindings.findChildViewById(rootView, id);
            if (historyTimeDivider == null) {
                break missingId;
            }

            id = R.id.pd;
            LinearLayoutCompat historyTimeTitleLl = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (historyTimeTitleLl == null) {
                break missingId;
            }

            id = R.id.pe;
            AppCompatTextView historyTimeTitleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (historyTimeTitleTv == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast requires the layout's top
            // view to be a LinearLayoutCompat.
            return new HistoryItemBinding((LinearLayoutCompat) rootView, historyItemClose,
                    historyItemIcon, historyItemRl, historyItemTitle, historyTimeDivider,
                    historyTimeTitleLl, historyTimeTitleTv);
        }
        // getResourceName turns the failing id into its full resource name, so the exception says
        // which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is a decoded prefix followed by that resource name, thrown as
        // NullPointerException although nothing was dereferenced.
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).
                concat(missingId));
    }
}
