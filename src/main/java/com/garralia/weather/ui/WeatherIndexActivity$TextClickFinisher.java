/*
 * Text version of the image listener: tapping the title TextView closes the WeatherIndexActivity.
 * Taps are throttled per view using the last accepted time stored through CommonExtKt.
 */
package com.garralia.weather.ui;

import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import evlenia.CommonExtKt;
import evlenia.SourceDebugExtension;

// Finishes the activity on click, ignoring repeated clicks within the interval.
@SourceDebugExtension({"SMAP\nCommonExt.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CommonExt.kt\nweather/common/utils/CommonExt$singleClick$1\n+ 2 WeatherIndexActivity.kt\ncom/browser/weather/ui/WeatherIndexActivity\n*L\n1#1,286:1\n88#2:287\n*E\n"})
public final class WeatherIndexActivity$TextClickFinisher implements View.OnClickListener {
    public final WeatherIndexActivity activity;
    public final long delayMillis;
    public final View view;

    public WeatherIndexActivity$TextClickFinisher(View view, long delayMillis, WeatherIndexActivity weatherIndexActivity) {
        this.view = view;
        this.delayMillis = delayMillis;
        this.activity = weatherIndexActivity;
    }

    @Override
    public final void onClick(View it) {
        long currentTime = System.currentTimeMillis();
        // A tap passes only when more than delayMillis has passed since the stored time, for
        // example 801 ms after it with an 800 ms delay. A Checkable view passes whatever the
        // timing.
        if (currentTime - CommonExtKt.getLastClickTime(this.view) > this.delayMillis || (this.view instanceof Checkable)) {
            // The stored time is updated first, so a burst of taps leads to a single finish call.
            CommonExtKt.setLastClickTime(this.view, currentTime);
            TextView clickedView = (TextView) this.view;
            this.activity.finish();
        }
    }
}
