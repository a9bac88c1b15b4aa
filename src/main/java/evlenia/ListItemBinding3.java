/*
 * Connects the list_item3 layout to typed references for its ConstraintLayout root and four
 * TextViews. The inflate methods create the layout and pass it to bind, which looks up each child
 * by id and fails if any is absent.
 */
package evlenia;

import com.peltalio.browser.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView valueView;

    public ListItemBinding3(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.valueView = textView3;
        this.timeView = textView4;
    }

    @NonNull
    public static ListItemBinding3 bind(@NonNull View view) {
        // Children are checked in the order title, subtitle, value, time. i11 still holds the id
        // of the first one not found when control reaches the throw.
        int i11 = R.id.title_view;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i11);
        if (textView != null) {
            i11 = R.id.subtitle_view;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i11);
            if (textView2 != null) {
                i11 = R.id.value_view;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i11);
                if (textView3 != null) {
                    i11 = R.id.time_view;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i11);
                    if (textView4 != null) {
                        // Casting the root to ConstraintLayout requires the bound view to be one;
                        // any other view type throws ClassCastException here.
                        return new ListItemBinding3((ConstraintLayout) view, textView, textView2, textView3, textView4);
                    }
                }
            }
        }
        // The exception message is the decoded prefix followed by the resource name of the missing
        // id.
        throw new NullPointerException(TextDecoder.decode(new byte[]{}, new byte[]{}).concat(view.getResources().getResourceName(i11)));
    }

    @NonNull
    public static ListItemBinding3 inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListItemBinding3 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                    boolean z11) {
        // attachToRoot is always false here, so inflate returns the layout itself rather than the
        // parent. Passing viewGroup still lets the inflater build layout params from that parent.
        View inflate = layoutInflater.inflate(R.layout.list_item3, viewGroup, false);
        // When z11 is true, viewGroup must be non-null; otherwise addView throws
        // NullPointerException.
        if (z11) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
