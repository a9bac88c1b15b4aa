/*
 * Looks up the alert screen's toolbar, list and empty view once, so callers reach them as fields
 * instead of searching the view tree.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltalio.browser.R;

/** View binding for R.layout.activity_bad_weather_hint, the severe-weather alert list. */
public final class ActivityBadWeatherHintBinding implements ViewBinding {
    @NonNull public final View rootView;
    public final IncludedLayoutBinding toolbar;
    public final RecyclerView recyclerView;
    public final View emptyView;

    public ActivityBadWeatherHintBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // The included toolbar gets its own binding, built from the include's root view.
        toolbar = IncludedLayoutBinding.bind(rootView.findViewById(R.id.bw_toolbar));
        recyclerView = rootView.findViewById(R.id.bw_list);
        emptyView = rootView.findViewById(R.id.bw_empty);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBadWeatherHintBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached; the caller must attach getRoot(), for
        // example through setContentView.
        return new ActivityBadWeatherHintBinding(inflater.inflate(R.layout.activity_bad_weather_hint, null, false));
    }
}
