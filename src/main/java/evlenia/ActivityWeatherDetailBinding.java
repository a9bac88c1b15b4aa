/*
 * Binds the weather detail page: one constructor pass finds every view by id under the inflated
 * root and keeps it as a final field. Cards with inner structure get their own bindings: the
 * hourly card uses ForecastBinding, and the index and air-quality cards use the nested classes
 * here, whose lookups run only inside their card. Callers inflate it, attach getRoot() and then
 * fill the fields.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.peltalio.browser.R;

/**
 * View binding for R.layout.activity_weather_detail, the weather detail page.
 */
public final class ActivityWeatherDetailBinding implements ViewBinding {
    @NonNull public final View rootView;
    public final SwipeRefreshLayout swipeRefresh;
    public final LottieAnimationView lottieWeather;
    public final View rootFrame;
    public final View errorIcon;
    public final View toolbarBack;
    public final TextView cityNameView;
    public final ImageView refreshButton;
    public final View weatherIconRow;
    public final ImageView weatherIcon;
    public final TextView alertText;
    public final TextView temperatureText;
    public final View unitSwitch;
    public final TextView temperatureUnit;
    public final TextView summaryText;
    public final TextView highTempText;
    public final TextView lowTempText;
    public final TextView lowTempAltText;
    public final TextView windText;
    public final View forecastCard;
    public final View dailyLayout;
    public final ForecastBinding hourlyLayout;
    public final IndexItemBinding indexItem;
    public final View sunLayout;
    public final View windLayout;
    public final View conditionsLayout;
    public final View airQualityLayout;
    public final AirQualityItemBinding airQualityItem;

    public ActivityWeatherDetailBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // Page-level views come first: pull-to-refresh, the weather animation, and the error frame
        // and icon.
        swipeRefresh = rootView.findViewById(R.id.wd_swipe_refresh);
        lottieWeather = rootView.findViewById(R.id.wd_lottie);
        rootFrame = rootView.findViewById(R.id.wd_error_frame);
        errorIcon = rootView.findViewById(R.id.wd_error_icon);
        toolbarBack = rootView.findViewById(R.id.wd_back);
        cityNameView = rootView.findViewById(R.id.wd_city_name);
        refreshButton = rootView.findViewById(R.id.wd_refresh);
        weatherIconRow = rootView.findViewById(R.id.wd_alert_row);
        weatherIcon = rootView.findViewById(R.id.wd_alert_icon);
        alertText = rootView.findViewById(R.id.wd_alert_text);
        // The current reading: temperature with its unit and unit switch, the summary, the high
        // and low values and the wind.
        temperatureText = rootView.findViewById(R.id.wd_temperature);
        unitSwitch = rootView.findViewById(R.id.wd_unit_switch);
        temperatureUnit = rootView.findViewById(R.id.wd_temperature_unit);
        summaryText = rootView.findViewById(R.id.wd_summary);
        highTempText = rootView.findViewById(R.id.wd_high_temp);
        lowTempText = rootView.findViewById(R.id.wd_low_temp);
        lowTempAltText = rootView.findViewById(R.id.wd_low_temp_alt);
        windText = rootView.findViewById(R.id.wd_wind);
        // The cards of the lower page follow, each kept as a plain view except those that need
        // inner lookups.
        forecastCard = rootView.findViewById(R.id.wd_temp_card);
        dailyLayout = rootView.findViewById(R.id.wd_daily_card);
        // The hourly card is bound with ForecastBinding, the same binding ActivityWeatherBinding
        // uses for its forecast section.
        hourlyLayout = ForecastBinding.bind(rootView.findViewById(R.id.wd_hourly_card));
        // Built with new rather than a bind method; the nested constructor calls findViewById on
        // the card at once, so the card view must be found first.
        indexItem = new IndexItemBinding(rootView.findViewById(R.id.wd_index_card));
        sunLayout = rootView.findViewById(R.id.wd_sun_card);
        windLayout = rootView.findViewById(R.id.wd_wind_card);
        conditionsLayout = rootView.findViewById(R.id.wd_conditions_card);
        airQualityLayout = rootView.findViewById(R.id.wd_pollen_card);
        // Searching inside each card ties ids such as wd_aq_value to that card, even if another
        // part of the page used the same id.
        airQualityItem = new AirQualityItemBinding(rootView.findViewById(R.id.wd_air_quality_card));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWeatherDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, layout_ attributes on the layout's root tag get no LayoutParams
        // from this call; the caller attaches getRoot().
        return new ActivityWeatherDetailBinding(inflater.inflate(R.layout.activity_weather_detail, null, false));
    }

    /** The index card: its items and the "more" link to the index page. */
    public static final class IndexItemBinding implements ViewBinding {
        @NonNull public final View rootView;
        public final TextView moreText;
        public final TextView itemsText;

        /**
         * Lookups start at the card, so an id absent from this card yields null even if it exists
         * elsewhere on the page.
         */
        public IndexItemBinding(@NonNull View rootView) {
            this.rootView = rootView;
            moreText = rootView.findViewById(R.id.wd_index_more);
            itemsText = rootView.findViewById(R.id.wd_index_items);
        }

        @Override
        @NonNull
        public View getRoot() {
            return rootView;
        }
    }

    /** The air-quality card: the value on a scale with its indicator, and its level. */
    public static final class AirQualityItemBinding implements ViewBinding {
        @NonNull public final View rootView;
        public final View icon;
        public final View indicator;
        public final TextView countText;
        public final TextView levelText;
        public final TextView timeText;
        public final View detailButton;

        /**
         * The same card-scoped lookups, here for the scale, indicator, value, level, category text
         * and detail button.
         */
        public AirQualityItemBinding(@NonNull View rootView) {
            this.rootView = rootView;
            icon = rootView.findViewById(R.id.wd_aq_scale);
            indicator = rootView.findViewById(R.id.wd_aq_indicator);
            countText = rootView.findViewById(R.id.wd_aq_value);
            levelText = rootView.findViewById(R.id.wd_aq_level);
            timeText = rootView.findViewById(R.id.wd_aq_category);
            detailButton = rootView.findViewById(R.id.wd_aq_detail);
        }

        @Override
        @NonNull
        public View getRoot() {
            return rootView;
        }
    }
}
