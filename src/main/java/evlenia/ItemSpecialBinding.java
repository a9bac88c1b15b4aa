/*
 * Binds the news row that holds a native ad card. bind finds the single required ad card view and
 * pairs it with the FrameLayout root, and inflate builds the row from its layout before binding
 * it.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;
import com.peltalio.browser.view.ItemNewsNativeAdCardView;

/** The binding of the home news list's native-ad row (RocketNewsFragmentAdapter, view type 2). */
public final class ItemSpecialBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ItemNewsNativeAdCardView thumbnail;

    public ItemSpecialBinding(@NonNull FrameLayout rootView, @NonNull ItemNewsNativeAdCardView thumbnail) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_news_special, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpecialBinding bind(@NonNull View rootView) {
        // With only one required child, a plain check does the work of the labeled block in the
        // normal-row binding; a missing view throws NullPointerException whose message ends with
        // the id's resource name.
        int id = R.id.item_news_ad;
        ItemNewsNativeAdCardView thumbnail = ViewBindings.findChildViewById(rootView, id);
        if (thumbnail == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
        }
        // The cast throws ClassCastException if the layout's root is not a FrameLayout.
        return new ItemSpecialBinding((FrameLayout) rootView, thumbnail);
    }
}
