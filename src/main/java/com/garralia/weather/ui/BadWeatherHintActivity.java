/*
 * Screen listing weather alerts for one city or for the caller's IP location, launched through
 * Companion.start with a city code and a no-location flag. onCreate reads those extras and
 * finishes early when there is no code and no flag. Otherwise it wires throttled back and title
 * clicks, attaches a BadWeatherAdapter to the list, and requests only the COUNTRY_ALERT data,
 * either by IP or by city code. Both request callbacks route the forecast through updateForecast
 * into updateAlerts, which fills the adapter and toggles the empty view.
 */
package com.garralia.weather.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garralia.weather.model.CountryAlert;
import com.garralia.weather.model.ResponseIPWeather;
import com.garralia.weather.model.ResponseWeatherForecast;
import com.garralia.weather.model.WeatherInfo;
import com.gyf.immersionbar.ImmersionBar;

import evlenia.ActivityBadWeatherHintBinding;
import evlenia.Analytics4;
import evlenia.CommonExtKt;
import evlenia.BadWeatherAdapter;
import evlenia.DefaultConstructorMarker;
import kotlin.jvm.functions.Function2;
import evlenia.IntrinsicsKt;
import evlenia.Lambda;
import evlenia.NotNull;
import evlenia.Nullable;
import evlenia.SourceDebugExtension;
import kotlin.Unit;
import evlenia.WeatherManager;
import evlenia.WeatherTracker;

import com.peltalio.browser.R;

import java.util.Collections;
import java.util.List;

@SourceDebugExtension("SMAP\nBadWeatherHintActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 BadWeatherHintActivity.kt\ncom/browser/weather/ui/BadWeatherHintActivity\n+ 2 CommonExt.kt\nweather/common/utils/CommonExt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 4 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,100:1\n65#2,9:101\n65#2,9:110\n1#3:119\n262#4,2:120\n*S KotlinDebug\n*F\n+ 1 BadWeatherHintActivity.kt\ncom/browser/weather/ui/BadWeatherHintActivity\n*L\n73#1:101,9\n76#1:110,9\n98#1:120,2\n*E\n")
public final class BadWeatherHintActivity extends AppCompatActivity {
    /**
     * Exposes start, which writes the two extras that onCreate reads back.
     */
    @NotNull
    public static final BadWeatherHintActivity.Companion Companion = new BadWeatherHintActivity.Companion(null);

    /**
     * Created in onCreate and null until then; updateAlerts treats a null adapter as having zero
     * items.
     */
    @Nullable
    public BadWeatherAdapter adapter;

    /**
     * True means alerts are fetched by IP, so no city code is needed.
     */
    public boolean cityWithNoLocation;

    /**
     * Assigned in onCreate from the inflated layout; each later read is null-checked before use.
     */
    public ActivityBadWeatherHintBinding binding;

    /**
     * Defaults to empty so the length check in onCreate never sees null.
     */
    @NotNull
    public String cityCode = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the warn callbacks with the tracker before the layout is inflated.
        WeatherTracker.INSTANCE.trackWarnDetail(new BadWeatherHintWarnCallbacks());
        ActivityBadWeatherHintBinding inflated = ActivityBadWeatherHintBinding.inflate(this.getLayoutInflater());
        this.binding = inflated;
        this.setContentView(inflated.getRoot());
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(false).init();
        // These extra keys must match the ones written by Companion.start.
        this.cityWithNoLocation = this.getIntent().getBooleanExtra("city_with_no_location", false);
        String extraCityCode = this.getIntent().getStringExtra("city_code");
        // A missing extra becomes "" so that the early-exit test can use length alone.
        if (extraCityCode == null) {
            extraCityCode = "";
        }

        this.cityCode = extraCityCode;
        // Example: flag false and code "" leads to finish with no UI and no request; flag true
        // with "" continues, because the IP lookup needs no code.
        if (!this.cityWithNoLocation && this.cityCode.length() == 0) {
            this.finish();
        } else {
            ActivityBadWeatherHintBinding currentBinding = this.binding;
            if (currentBinding == null) {
                IntrinsicsKt.throwUninitializedPropertyAccessException("mBinding");
                currentBinding = null;
            }

            currentBinding.toolbar.titleView.setText(this.getString(R.string.weather_alert_title));
            currentBinding = this.binding;
            if (currentBinding == null) {
                IntrinsicsKt.throwUninitializedPropertyAccessException("mBinding");
                currentBinding = null;
            }

            // Clicks are throttled to one per 800 ms
            final TextView titleView = currentBinding.toolbar.titleView;
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    long currentTime = System.currentTimeMillis();
                    // A click is accepted when more than 800 ms have passed since the time stored
                    // on the view, or always for a Checkable view; e.g. stored 1000, click at 1500
                    // gives 500 and is ignored, click at 1900 gives 900 and finishes.
                    if (currentTime - CommonExtKt.getLastClickTime(titleView) > 800L || titleView instanceof Checkable) {
                        // The time is stored only on accepted clicks and before finishing, so a
                        // quick second tap is dropped.
                        CommonExtKt.setLastClickTime(titleView, currentTime);
                        BadWeatherHintActivity.this.finish();
                    }

                }
            });
            currentBinding = this.binding;
            if (currentBinding == null) {
                IntrinsicsKt.throwUninitializedPropertyAccessException("mBinding");
                currentBinding = null;
            }

            final ImageView backView = currentBinding.toolbar.backView;
            // The back button uses the same 800 ms throttle as the title and also finishes the
            // screen.
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - CommonExtKt.getLastClickTime(backView) > 800L || backView instanceof Checkable) {
                        CommonExtKt.setLastClickTime(backView, currentTime);
                        BadWeatherHintActivity.this.finish();
                    }

                }
            });
            // Built before setAdapter so the list receives a non-null adapter.
            this.adapter = new BadWeatherAdapter(this);
            currentBinding = this.binding;
            if (currentBinding == null) {
                IntrinsicsKt.throwUninitializedPropertyAccessException("mBinding");
                currentBinding = null;
            }

            currentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            currentBinding = this.binding;
            if (currentBinding == null) {
                IntrinsicsKt.throwUninitializedPropertyAccessException("mBinding");
                currentBinding = null;
            }

            currentBinding.recyclerView.setAdapter(this.adapter);
            if (this.cityWithNoLocation) {
                // Adapts the two-argument callback; the generic invoke casts its arguments and
                // delegates to the typed overload.
                final class IpWeatherCallback extends Lambda implements Function2 {
                    @Override
                    public Object invoke(Object code, Object info) {
                        this.invoke((Integer) code, (ResponseIPWeather) info);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(@Nullable Integer code, @Nullable ResponseIPWeather info) {
                        WeatherInfo data;
                        ResponseWeatherForecast weatherInfo;
                        // The forecast sits at data.weatherInfo; a null response or null data
                        // passes null on, so the empty view is still refreshed.
                        if (info != null && (data = info.getData()) != null) {
                            weatherInfo = data.getWeatherInfo();
                        } else {
                            weatherInfo = null;
                        }
                        BadWeatherHintActivity.updateForecast(BadWeatherHintActivity.this, weatherInfo);
                    }

                    public IpWeatherCallback() {
                        // Declares an arity of two for the Function2 contract.
                        super(2);
                    }
                }

                // IP lookup asks only for the COUNTRY_ALERT section; the result arrives in
                // IpWeatherCallback.
                WeatherManager.INSTANCE.getWeatherByIp(false, 1, Collections.singletonList("COUNTRY_ALERT"), new IpWeatherCallback());
            } else {
                final class WeatherCallback extends Lambda implements Function2 {
                    @Override
                    public Object invoke(Object code, Object resp) {
                        this.invoke((Integer) code, (ResponseWeatherForecast) resp);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(@Nullable Integer code, @Nullable ResponseWeatherForecast resp) {
                        // The city lookup already returns a forecast, so it is passed on
                        // unchanged.
                        BadWeatherHintActivity.updateForecast(BadWeatherHintActivity.this, resp);
                    }

                    public WeatherCallback() {
                        super(2);
                    }
                }

                // Reached only with the flag false, where the early exit guarantees a non-empty
                // cityCode.
                WeatherManager.INSTANCE.getWeather(this.cityCode, false, 1, Collections.singletonList("COUNTRY_ALERT"), new WeatherCallback());
            }

            // Logged once per creation, right after the request is issued and before any result
            // arrives.
            Analytics4.logEvent("weather_alert_page_show", null, null, null, "weather_page", null, null, null, null, null, null, null);
        }
    }

    /**
     * Replaces the adapter's alerts only when both the forecast and its alert list are non-null;
     * otherwise the previous alerts stay. The empty view is then recomputed from the adapter
     * count, e.g. a null first response leaves 0 items and shows it.
     */
    public final void updateAlerts(ResponseWeatherForecast weatherForecast) {
        if (weatherForecast != null) {
            List<CountryAlert> alerts = weatherForecast.getCountryAlerts();
            if (alerts != null) {
                BadWeatherAdapter alertAdapter = this.adapter;
                if (alertAdapter != null) {
                    alertAdapter.setAlerts(alerts);
                }
            }
        }

        ActivityBadWeatherHintBinding currentBinding = this.binding;
        if (currentBinding == null) {
            IntrinsicsKt.throwUninitializedPropertyAccessException("mBinding");
            currentBinding = null;
        }

        BadWeatherAdapter alertAdapter = this.adapter;
        // A missing adapter counts as zero items.
        int itemCount = alertAdapter != null ? alertAdapter.getItemCount() : 0;
        // The empty view is shown only while there are no alerts
        currentBinding.emptyView.setVisibility(itemCount <= 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Static bridge the request callbacks use to reach updateAlerts on this activity.
     */
    public static final void updateForecast(BadWeatherHintActivity activity, ResponseWeatherForecast weatherForecast) {
        activity.updateAlerts(weatherForecast);
    }

    public static final class Companion {
        /**
         * Builds an explicit intent carrying both extras under the keys onCreate reads.
         */
        public final void start(@NotNull Context context, @NotNull String cityCode, boolean cityWithNoLocation) {
            Intent intent = new Intent(context, BadWeatherHintActivity.class);
            intent.putExtra("city_code", cityCode);
            intent.putExtra("city_with_no_location", cityWithNoLocation);
            context.startActivity(intent);
        }

        public Companion() {
        }

        /**
         * Delegates to the no-argument constructor; the static Companion field calls it with null.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
