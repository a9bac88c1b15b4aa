/*
 * Builds a fixed WeatherConfig whose only varying value is its expiry, one hour after the time
 * provider's clock; create ignores the JSON map, so every call returns the same settings apart
 * from that timestamp.
 */
package evlenia;

import org.json.JSONObject;

public class DefaultConfigFactory implements ConfigFactory {
    @Override
    public WeatherConfig create(TimeProvider timeProvider, JSONObject configMap) {
        return createDefaultConfig(timeProvider);
    }

    public static WeatherConfig createDefaultConfig(
            TimeProvider timeProvider
    ) {
        WeatherConfig.IntervalSpec intervalSpec =
                new WeatherConfig.IntervalSpec(8, 4);

        WeatherConfig.OptionSpec optionSpec =
                new WeatherConfig.OptionSpec(true, false);

        // 60 * 60 * 1000 is one hour in milliseconds, 3,600,000, computed in int without overflow
        // and then widened when added to the long clock value.
        long expiryTime = timeProvider.currentTimeMillis() + 60 * 60 * 1000;

        return new WeatherConfig(
                expiryTime, // expires in 1 hour
                intervalSpec,
                optionSpec,
                0,
                3600,
                10.0,
                1.2,
                60
        );
    }
}
