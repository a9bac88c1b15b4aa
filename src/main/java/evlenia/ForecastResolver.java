/*
 * Declares one resolve operation, which may return null.
 */
package evlenia;

import androidx.annotation.Nullable;

public interface ForecastResolver {
    @Nullable
    ResolvedForecast resolve(ForecastRequest forecastRequest, ResolveOptions resolveOptions);
}
