/*
 * Forecast callbacks that log the same interstitial event twice: once at once when the screen is
 * closed, and once a second after a title arrives, through a Handler on the current thread's
 * looper.
 */
package com.garralia.weather.ui;

import android.os.Handler;

import evlenia.WeatherTracker;
import evlenia.ForecastCallbacks;
import evlenia.Nullable;

public final class BadWeatherHintWarnCallbacks extends ForecastCallbacks {
    @Override
    public void onClosed() {
        super.onClosed();
        WeatherTracker.INSTANCE.logInterEvent("tb_weather_detail_warn_inter");
    }

    @Override
    public void onTitle(@Nullable String title) {
        super.onTitle(title);
        (new Handler()).postDelayed(BadWeatherHintWarnCallbacks::onTitle_delayed$lambda$0, 1000L);
    }

    /**
     * Static target of the delayed post; runs on the looper the Handler was created on.
     */
    public static final void onTitle_delayed$lambda$0() {
        WeatherTracker.INSTANCE.logInterEvent("tb_weather_detail_warn_inter");
    }
}
