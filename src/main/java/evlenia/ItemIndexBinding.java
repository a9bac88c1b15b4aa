/*
 * Keeps the three text views of one weather-index row, found by id in the constructor, so an
 * adapter can set the level, name and text directly. inflate creates the row from its layout and
 * can attach it to the parent before wrapping it.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.peltalio.browser.R;

/** View binding for R.layout.item_weather_index, one index item: its level, name and text. */
public final class ItemIndexBinding implements ViewBinding {
    @NonNull public final View rootView;
    public final TextView categoryText;
    public final TextView nameText;
    public final TextView bodyText;

    public ItemIndexBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // A missing id leaves its field null; the constructor does not fail.
        categoryText = rootView.findViewById(R.id.wi_item_category);
        nameText = rootView.findViewById(R.id.wi_item_name);
        bodyText = rootView.findViewById(R.id.wi_item_text);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIndexBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the row itself rather than the parent, and attaching
        // is done separately only when requested.
        View root = inflater.inflate(R.layout.item_weather_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemIndexBinding(root);
    }
}
