/*
 * Forecast callbacks that log the sports interstitial event to WeatherTracker, once a second after
 * a title arrives and again when dismissed.
 */
package com.garralia.weather.ui;

import android.os.Handler;

import evlenia.WeatherTracker;
import evlenia.ForecastCallbacks;
import evlenia.Nullable;

public final class WeatherIndexActivity$SportsInterCallback extends ForecastCallbacks {

    @Override
    public void onTitle(@Nullable String id) {
        super.onTitle(id);
        // The no-argument Handler posts to the calling thread's Looper, so the report runs on that
        // thread 1000 ms later.
        new Handler().postDelayed(() -> reportSportsInter(), 1000L);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        WeatherTracker.INSTANCE.logInterEvent("tb_weather_detail_sports_inter");
    }

    public static final void reportSportsInter() {
        WeatherTracker.INSTANCE.logInterEvent("tb_weather_detail_sports_inter");
    }
}
