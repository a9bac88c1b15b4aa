/*
 * Binds the views of the weather_item layout: inflate creates the layout, and bind finds each
 * required child by id and gathers them into one WeatherItemBinding whose fields are final and
 * whose getRoot returns the ConstraintLayout root. Children are looked up in a fixed order. The
 * first one missing stops binding with a NullPointerException that names its resource, so a partly
 * filled binding is never returned.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garralia.weather.ui.view.SunView;
import com.peltalio.browser.R;

public final class WeatherItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView condition;

    /**
     * The layout's sun_view child must be a SunView, or the typed lookup in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final SunView sunView;

    @NonNull
    public final TextView highTemp;

    @NonNull
    public final TextView lowTemp;

    @NonNull
    public final TextView wind;

    @NonNull
    public final TextView humidity;

    public WeatherItemBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull AppCompatImageView icon,
        @NonNull TextView time,
        @NonNull TextView date,
        @NonNull TextView condition,
        @NonNull SunView sunView,
        @NonNull TextView highTemp,
        @NonNull TextView lowTemp,
        @NonNull TextView wind,
        @NonNull TextView humidity
    ) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.time = time;
        this.date = date;
        this.condition = condition;
        this.sunView = sunView;
        this.highTemp = highTemp;
        this.lowTemp = lowTemp;
        this.wind = wind;
        this.humidity = humidity;
    }

    @Override
    @NonNull public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WeatherItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root element's layout parameters are not resolved
        // against one, and the caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeatherItemBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Passes false even when attaching, because with true LayoutInflater would return the
        // parent instead of the inflated view and bind would search the wrong root; the parent
        // still supplies layout parameters.
        View root = inflater.inflate(R.layout.weather_item, parent, false);
        // Attaching with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeatherItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // For example, if icon and time exist but date is missing, id holds R.id.date when the
        // break happens, so the message names the date resource and the later views are never
        // looked up.
        missingId: {
            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.condition;
            TextView condition = ViewBindings.findChildViewById(rootView, id);
            if (condition == null) {
                break missingId;
            }

            id = R.id.sun_view;
            SunView sunView = ViewBindings.findChildViewById(rootView, id);
            if (sunView == null) {
                break missingId;
            }

            id = R.id.high_temp;
            TextView highTemp = ViewBindings.findChildViewById(rootView, id);
            if (highTemp == null) {
                break missingId;
            }

            id = R.id.low_temp;
            TextView lowTemp = ViewBindings.findChildViewById(rootView, id);
            if (lowTemp == null) {
                break missingId;
            }

            id = R.id.wind;
            TextView wind = ViewBindings.findChildViewById(rootView, id);
            if (wind == null) {
                break missingId;
            }

            id = R.id.humidity;
            TextView humidity = ViewBindings.findChildViewById(rootView, id);
            if (humidity == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout; any other view type makes this cast
            // throw ClassCastException after all the children were found.
            return new WeatherItemBinding(
                (ConstraintLayout) rootView,
                icon,
                time,
                date,
                condition,
                sunView,
                highTemp,
                lowTemp,
                wind,
                humidity
            );
        }
        // getResourceName gives the full package:type/entry name of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
