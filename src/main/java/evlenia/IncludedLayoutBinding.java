/*
 * Wraps an already inflated view and looks up the back and title views by id once, at
 * construction. bind only calls the constructor, and getRoot returns the view that was passed in.
 */
package evlenia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.peltalio.browser.R;

/** View binding for the title bar included in R.layout.weather_layout: back arrow and title. */
public final class IncludedLayoutBinding implements ViewBinding {
    @NonNull public final View rootView;
    /**
     * Not marked NonNull: findViewById gives null when the id is absent under rootView.
     */
    public final ImageView backView;
    public final TextView titleView;

    public IncludedLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
        backView = rootView.findViewById(R.id.wl_back);
        titleView = rootView.findViewById(R.id.wl_title);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedLayoutBinding bind(@NonNull View rootView) {
        return new IncludedLayoutBinding(rootView);
    }
}
