/*
 * Binds the views of the fragment_weather_index layout. The constructor looks up the icon, title
 * and list by id and keeps them beside the root. inflate builds the tree first.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltalio.browser.R;

/** View binding for R.layout.fragment_weather_index, one index category page. */
public final class WeatherIndexBinding implements ViewBinding {
    @NonNull public final View rootView;
    public final ImageView icon;
    public final TextView title;
    public final RecyclerView recyclerView;

    public WeatherIndexBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the layout lacks, so these three fields may be null;
        // only rootView is marked non-null.
        icon = rootView.findViewById(R.id.wi_icon);
        title = rootView.findViewById(R.id.wi_title);
        recyclerView = rootView.findViewById(R.id.wi_list);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WeatherIndexBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout parameters without attaching; attaching happens
        // below, and then parent must not be null.
        View root = inflater.inflate(R.layout.fragment_weather_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WeatherIndexBinding(root);
    }
}
