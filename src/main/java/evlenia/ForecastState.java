package evlenia;

import android.graphics.Bitmap;

import com.garralia.weather.ui.mikchart.view.CustomWeatherView;

import java.util.ArrayList;
import java.util.List;

/**
 * The hourly temperature line of a forecast card, drawn on its chart.
 */
public final class ForecastState {
    @Nullable
    public final CustomWeatherView chart;

    public ForecastState(@Nullable CustomWeatherView chart) {
        this.chart = chart;
    }

    /** Marks the chart's labels as temperatures. */
    public final void load() {
        if (chart != null) {
            chart.setLabelSuffix("°");
        }
    }

    /** One point per temperature, as a single line. */
    public final void setTemperatures(float[] temperatures) {
        if (chart == null) {
            return;
        }
        List<BitmapItem> items = new ArrayList<>();
        for (float temperature : temperatures) {
            int value = Math.round(temperature);
            items.add(new BitmapItem(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), "", "", value, value, false));
        }
        chart.setItems(items, true);
    }
}
