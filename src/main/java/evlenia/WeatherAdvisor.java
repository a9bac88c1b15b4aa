/*
 * Picks short advice strings from the app's resources for the current weather. Each advice method
 * combines several threshold checks on a CurrentWeatherInfo and returns a caution string if any
 * check trips, and a normal one otherwise. Missing data is handled differently by each check, so a
 * gap can tip the result either way. A missing dew point or visibility never trips its check. A
 * missing humidity counts as out of range but not as low. A missing wind speed counts as zero, and
 * a missing icon or UV index counts as 0. The shared INSTANCE holds no state.
 */
package evlenia;

import com.garralia.weather.model.CurrentWeatherInfo;
import com.garralia.weather.model.WindInfoCurrent;

import kotlin.ranges.IntRange;

public final class WeatherAdvisor {

    @NotNull
    public static final WeatherAdvisor INSTANCE = new WeatherAdvisor();

    @NotNull
    public final String visibilityAdvice(@NotNull CurrentWeatherInfo info) {
        // Caution when the icon is outside 1 to 4 or visibility is below 1.6. Icon 3 with
        // visibility 1.2 gives caution; icon 3 with 8.0 gives normal.
        boolean skipThis = !isWeatherIconOutOfRange(info) && !isVisibilityBelow(info, 1.6);
        if (skipThis) {
            return AppEnvironment.getContext().getString(ResourceIds2.string.visibility_advice_normal);
        }
        return AppEnvironment.getContext().getString(ResourceIds2.string.visibility_advice_caution);
    }

    @NotNull
    public final String comfortAdvice(@NotNull CurrentWeatherInfo info, int uvIndex) {
        // The int argument is checked by isHighPercentage, not against the info's own UV index.
        // Any one of the six checks tripping, such as humidity 65 falling outside 40 to 60, gives
        // caution.
        boolean skipThis = !(!isWeatherIconOutOfRange(info) && !isDewPointOutOfRange(info, 13.0, 25.0) && !isHumidityOutOfRange(info, 40, 60) && !isUvIndexHigh(info) && !isVisibilityBelow(info, 5.0) && !isHighPercentage(uvIndex));
        if (skipThis) {
            return AppEnvironment.getContext().getString(ResourceIds2.string.comfort_advice_caution);
        }
        return AppEnvironment.getContext().getString(ResourceIds2.string.comfort_advice_normal);
    }

    @NotNull
    public final String dryAirAdvice(@NotNull CurrentWeatherInfo info) {
        // Mask 2 replaces the lower dew point bound with -273.15, so only a dew point above 15.0
        // trips that check. Humidity 35 also gives caution.
        boolean skipThis = !(!isHumidityLow(info) && !isDewPointOutOfRangeDefault(this, info, 0.0, 15.0, 2, null));
        if (skipThis) {
            return AppEnvironment.getContext().getString(ResourceIds2.string.dry_air_advice_caution);
        }
        return AppEnvironment.getContext().getString(ResourceIds2.string.dry_air_advice_normal);
    }

    @NotNull
    public final String outdoorAdvice(@NotNull CurrentWeatherInfo info) {
        // A missing wind reading counts as speed 0, which is outside 10.8 to 18.0, so it alone
        // gives caution.
        boolean skipThis = !(!isWeatherIconOutOfRange(info) && !isDewPointOutOfRange(info, 15.0, 30.0) && !isHumidityOutOfRange(info, 50, 80) && !isWindNotModerate(info.getWind()));
        if (skipThis) {
            return AppEnvironment.getContext().getString(ResourceIds2.string.outdoor_advice_caution);
        }
        return AppEnvironment.getContext().getString(ResourceIds2.string.outdoor_advice_normal);
    }

    @NotNull
    public final String fogAdvice(@NotNull CurrentWeatherInfo info) {
        // Caution when the icon is outside 1 to 4, visibility is under 1.0, or wind exceeds 18.0.
        // Visibility 0.8 trips it even with calm wind.
        boolean skipThis = !(!isWeatherIconOutOfRange(info) && !isVisibilityBelow(info, 1.0) && !isWindStrong(info.getWind()));
        if (skipThis) {
            return AppEnvironment.getContext().getString(ResourceIds2.string.fog_advice_caution);
        }
        return AppEnvironment.getContext().getString(ResourceIds2.string.fog_advice_normal);
    }

    // mask bit 2 takes the default lower bound, bit 4 the default upper bound
    public static boolean isHumidityOutOfRangeDefault(WeatherAdvisor advisor, CurrentWeatherInfo info, int low, int high, int mask, Object marker) {
        return advisor.isHumidityOutOfRange(info, (mask & 2) != 0 ? 0 : low, (mask & 4) != 0 ? 100 : high);
    }

    // mask bit 2 takes the default lower bound, bit 4 the default upper bound
    public static boolean isDewPointOutOfRangeDefault(WeatherAdvisor advisor, CurrentWeatherInfo info, double low, double high, int mask, Object marker) {
        return advisor.isDewPointOutOfRange(info, (mask & 2) != 0 ? -273.15 : low, (mask & 4) != 0 ? 100.0 : high);
    }

    public final boolean isWeatherIconOutOfRange(CurrentWeatherInfo info) {
        Integer weatherIcon = info.getWeatherIcon();
        // A null icon becomes 0, which is outside 1 to 4 and so counts as out of range.
        int icon = weatherIcon != null ? weatherIcon : 0;
        return !(1 <= icon && icon < 5);
    }

    public final boolean isDewPointOutOfRange(CurrentWeatherInfo info, double low, double high) {
        if (info.getDewPoint() != null
                && info.getDewPoint().getMetric() != null
                && info.getDewPoint().getMetric().getValue() != null) {
            double value = info.getDewPoint().getMetric().getValue().doubleValue();
            return !(low <= value && value <= high);
        }
        return false;
    }

    public final boolean isVisibilityBelow(CurrentWeatherInfo info, double threshold) {
        if (info.getVisibility() != null && info.getVisibility().getMetric() != null && info.getVisibility().getMetric().getValue() != null) {
            return info.getVisibility().getMetric().getValue().doubleValue() < threshold;
        }
        return false;
    }

    public final boolean isUvIndexHigh(CurrentWeatherInfo info) {
        Integer uvIndex = info.getUvIndex();
        // Strictly above 8, so an index of 8 is not high.
        return (uvIndex != null ? uvIndex : 0) > 8;
    }

    public final boolean isHighPercentage(int pct) {
        return pct > 50;
    }

    public final boolean isWindNotModerate(WindInfoCurrent wind) {
        double speed = 0.0;
        if (wind != null && wind.getSpeed() != null && wind.getSpeed().getMetric() != null && wind.getSpeed().getMetric().getValue() != null) {
            speed = wind.getSpeed().getMetric().getValue();
        }
        // Both bounds are inclusive, so exactly 18.0 is moderate, while isWindStrong needs more
        // than 18.0.
        return !(10.8 <= speed && speed <= 18.0);
    }

    public final boolean isWindStrong(WindInfoCurrent wind) {
        double speed = 0.0;
        if (wind != null && wind.getSpeed() != null && wind.getSpeed().getMetric() != null && wind.getSpeed().getMetric().getValue() != null) {
            speed = wind.getSpeed().getMetric().getValue();
        }
        return speed > 18.0;
    }

    public final boolean isHumidityOutOfRange(CurrentWeatherInfo info, int low, int high) {
        // IntRange bounds are inclusive, so 40 and 60 both lie inside a 40 to 60 range.
        IntRange range = new IntRange(low, high);
        return !(info.getRelativeHumidity() != null && range.contains(info.getRelativeHumidity()));
    }

    public final boolean isHumidityLow(CurrentWeatherInfo info) {
        return info.getRelativeHumidity() != null && info.getRelativeHumidity() < 40;
    }
}
