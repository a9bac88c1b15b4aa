/*
 * Keeps only int resource ids, in two nested holders: Strings with three format-string ids and
 * Drawables with four background ids, one of them a default. A caller resolves them through
 * Resources or Context. Neither holder has methods.
 */
package evlenia;

import com.peltalio.browser.R;

/** The alert list's resources under the names BadWeatherAdapter reads them by. */
public final class WeatherResources {
    public static final class Strings {
        public static final int alertTitleFormat = R.string.weather_alert_title_format;
        public static final int alertStartFormat = R.string.weather_alert_start_format;
        public static final int alertEndFormat = R.string.weather_alert_end_format;
    }

    public static final class Drawables {
        public static final int alertBackgroundYellow = R.drawable.bg_alert_yellow;
        public static final int alertBackgroundRed = R.drawable.bg_alert_red;
        public static final int alertBackgroundBlue = R.drawable.bg_alert_blue;
        public static final int alertBackgroundDefault = R.drawable.bg_alert_default;
    }
}
