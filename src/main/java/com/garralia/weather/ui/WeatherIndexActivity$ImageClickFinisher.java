/*
 * Click listener that closes the given WeatherIndexActivity when its view is tapped, unless the
 * last accepted tap on that same view came within delayMillis. The time of the last accepted tap
 * is read and written through CommonExtKt, keyed by the view.
 */
package com.garralia.weather.ui;

import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;

import evlenia.CommonExtKt;
import evlenia.SourceDebugExtension;

// Finishes the activity on click, ignoring repeated clicks within the interval.
@SourceDebugExtension({"SMAP\nCommonExt.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CommonExt.kt\nweather/common/utils/CommonExt$singleClick$1\n+ 2 WeatherIndexActivity.kt\ncom/browser/weather/ui/WeatherIndexActivity\n*L\n1#1,286:1\n87#2:287\n*E\n"})
public final class WeatherIndexActivity$ImageClickFinisher implements View.OnClickListener {
    public final WeatherIndexActivity activity;
    public final long delayMillis;
    public final View view;

    public WeatherIndexActivity$ImageClickFinisher(View view, long delayMillis, WeatherIndexActivity weatherIndexActivity) {
        this.view = view;
        this.delayMillis = delayMillis;
        this.activity = weatherIndexActivity;
    }

    @Override
    public final void onClick(View it) {
        long currentTime = System.currentTimeMillis();
        // The check is strict greater-than. With delayMillis 800 and a last accepted tap at 1000,
        // a tap at 1800 is ignored because 800 is not greater than 800, while a tap at 1801 closes
        // the screen. A Checkable view skips the interval check entirely.
        if (currentTime - CommonExtKt.getLastClickTime(this.view) > this.delayMillis || (this.view instanceof Checkable)) {
            // The time is stored before finishing, so a quick second tap in the same window is
            // rejected.
            CommonExtKt.setLastClickTime(this.view, currentTime);
            ImageView clickedView = (ImageView) this.view;
            this.activity.finish();
        }
    }
}
