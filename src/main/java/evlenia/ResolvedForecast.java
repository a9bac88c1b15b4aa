package evlenia;

/** What ForecastResolver.resolve gives back for a request. */
public final class ResolvedForecast {
}
